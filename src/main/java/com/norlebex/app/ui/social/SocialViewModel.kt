/*
 * Holds the state shared by the social screen and its pages: the search text, a filter for each
 * tab kind, the current page, and a ListsUpdate signal that pages can watch to reload.
 * getUserPermissions loads the user's permissions on the io scheduler and, as a side effect, sets
 * the create-permission flag.
 */
package com.norlebex.app.ui.social

import androidx.lifecycle.MutableLiveData
import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.domain.interactor.UserInteractor
import com.norlebex.domain.model.PermissionTypeModel
import com.norlebex.domain.model.UserFilterModel
import com.norlebex.domain.model.WorkgroupTypeModel
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.domain.model.ResultObject

class SocialViewModel(private val userInteractor: UserInteractor) : BaseViewModel() {

    val searchText = MutableLiveData<String>()
    val groupFilter = MutableLiveData<WorkgroupTypeModel?>()
    val updateListsListener = MutableLiveData<ListsUpdate>()
    val userFilter = MutableLiveData<UserFilterModel?>()
    val hasCreatePermission = MutableLiveData<Boolean>()
    val isGroupTab = MutableLiveData<Boolean>()

    /**
     * This is a plain var, not LiveData. SocialFragment keeps it in step with the pager in
     * onPageSelected.
     */
    var currentPage = 0

    fun getUserPermissions(): SingleLiveEvent<ResultObject<List<PermissionTypeModel>>> =
        userInteractor.getUserPermission()
            .doOnSuccess {
                // postValue is used because this callback may run off the main thread.
                hasCreatePermission.postValue(it.contains(PermissionTypeModel.WORKGROUP_CREATE))
            }
            .toResult(schedulerProvider.io())
            .toLiveData()


    enum class ListsUpdate(val page: Int? = null) {
        EXPLORE(0),
        GROUPS(1),
        DIRECTORY(2),
        ALL;

        companion object {
            /**
             * For example, page 1 gives GROUPS. A page with no match, such as 5, falls back to
             * ALL, whose page is null and so is never matched directly.
             */
            fun findByPage(page: Int) = values().firstOrNull { it.page == page } ?: ALL
        }
    }
}

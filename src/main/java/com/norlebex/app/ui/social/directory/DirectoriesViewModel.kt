/*
 * Keeps a paged list of social users in LiveData and turns each user call into a one-shot result
 * event run on the io scheduler. getSocialUsers asks for page currentPage + 1, stores the paging
 * counters from the response, and then either appends to userList or replaces it. friendshipUser
 * and deleteFriendship then patch the matching row, so observers of userList and isEmpty see the
 * change. The last three calls pass their results straight through and touch no shared state.
 */
package com.norlebex.app.ui.social.directory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.domain.interactor.UserInteractor
import com.norlebex.domain.model.PagedResponseModel
import com.norlebex.domain.model.PermissionTypeModel
import com.norlebex.domain.model.UserFilterModel
import com.norlebex.domain.model.UserListModel
import com.norlebex.domain.model.UserModel
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.domain.model.ResultEvent
import com.midatix.zappbase.domain.model.ResultObject

class DirectoriesViewModel(private val userInteractor: UserInteractor) : BaseViewModel() {
    val userList = MutableLiveData<List<UserListModel>>()
    /**
     * This has no value until userList is first posted, so an empty-state view stays unset before
     * the first load.
     */
    val isEmpty = userList.map { list ->
        list.isEmpty()
    }
    /**
     * Both counters are overwritten from each response; because currentPage starts at 0, the first
     * call requests page 1.
     */
    var maxPages: Int = 0
    var currentPage: Int = 0

    // An empty search text is sent as null; later pages are appended unless the filters changed.
    fun getSocialUsers(text: String?, filters: UserFilterModel?, filtersChanged: Boolean): SingleLiveEvent<ResultObject<PagedResponseModel<UserListModel>>> = ((if (text != null) text.isEmpty() else false).takeUnless { it }
        ?.let { text } ?: null).let { userInteractor.getSocialUsers(it, filters, currentPage + 1 ) }.doOnSuccess {
            currentPage = it.currentPage
            maxPages = it.maxPages

            // A response for page 3 with unchanged filters adds its rows after pages 1–2. A page-1
            // response always replaces the list, so a new search never keeps old rows.
            if (currentPage > 1 && !filtersChanged) {
                // The current value is copied (empty if none) rather than changed in place, and
                // postValue allows the update from a background thread.
                userList.postValue(userList.value.orEmpty().toMutableList().apply {
                    addAll(it.list)
                })
            } else {
                userList.postValue(it.list)
            }
        }.toResult(schedulerProvider.io()).toLiveData()

    fun friendshipUser(user: UserListModel): SingleLiveEvent<ResultObject<UserListModel>> = userInteractor.friendshipUser(user.id).doOnSuccess { model ->
        userList.value.orEmpty().toMutableList().apply {
            // A result of -1 means the user is no longer in the list, so nothing is posted.
            indexOfFirst { it.id == model.id }.let {
                if (it >= 0) {
                    set(it, model)
                    userList.postValue(this)
                }
            }
        }
    }.toResult(schedulerProvider.io()).toLiveData()

    fun deleteFriendship(user: UserListModel): SingleLiveEvent<ResultEvent> = userInteractor.deleteFriendship(user.id).doOnComplete {
        userList.value.orEmpty().toMutableList().apply {
            indexOfFirst { it.id == user.id }.let {
                if (it >= 0) {
                    // The call returns no model, so the row is rebuilt from the passed user with
                    // its friendship fields cleared; other fields come from that argument, not
                    // from the list entry.
                    val model = user.copy(friendshipByMe = false, friendshipStatusByMe = null)
                    set(it, model)
                    userList.postValue(this)
                }
            }
        }
    }.toResult(schedulerProvider.io()).toLiveData()

    fun getUserDetail(userId: String): SingleLiveEvent<ResultObject<UserListModel>> = userInteractor
        .getUserSocialDetail(userId).toResult(schedulerProvider.io()).toLiveData()

    fun getUserPermissions(): SingleLiveEvent<ResultObject<List<PermissionTypeModel>>> = userInteractor
        .getUserPermissions().toResult(schedulerProvider.io()).toLiveData()

    fun getUser(): SingleLiveEvent<ResultObject<UserModel>> = userInteractor
        .getUser().toResult(schedulerProvider.io()).toLiveData()
}

/*
 * Loads groups page by page through GroupsInteractor and keeps the collected list in groupsList,
 * from which isEmpty is derived. Each getGroups call asks for the page after currentPage, stores
 * the returned paging counters, and either replaces or extends the list. The result is passed
 * through toResult with the io scheduler and returned as a LiveData event.
 */
package com.norlebex.app.ui.social.groups.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.domain.interactor.GroupsInteractor
import com.norlebex.domain.model.PagedResponseModel
import com.norlebex.domain.model.WorkgroupModel
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.domain.model.ResultObject

class GroupListViewModel(
    private val interactor: GroupsInteractor
) : BaseViewModel() {
    val groupsList = MutableLiveData<List<WorkgroupModel>>()
    val isEmpty: LiveData<Boolean> = Transformations.map(groupsList) {
        it.isEmpty()
    }

    /**
     * Both counters are overwritten from each response, and currentPage starts at 0 so that the
     * first request asks for page 1.
     */
    var currentPage = 0
    var maxPages = 0

    fun getGroups(text: String?, privacyFilter: String?, subscribedByMe: Boolean, filtersChanged: Boolean): SingleLiveEvent<ResultObject<PagedResponseModel<WorkgroupModel>>> {
        // Empty search text is sent as null, and the page asked for is currentPage + 1: with
        // currentPage 2, page 3 is requested.
        return interactor.getGroups(text?.takeIf { it.isNotEmpty() }, privacyFilter, subscribedByMe, currentPage + 1)
                .doOnSuccess {
                    currentPage = it.currentPage
                    maxPages = it.maxPages

                    // First page or changed filters replace the list; later pages are appended
                    if (currentPage <= 1 || filtersChanged) {
                        groupsList.postValue(it.list)
                    } else {
                        // Copies the current list, or an empty one if there is no value yet,
                        // appends the new page and posts the copy.
                        val grs = groupsList.value.orEmpty().toMutableList()
                        grs.addAll(it.list)
                        groupsList.postValue(grs)
                    }
                }.toResult(schedulerProvider.io())
                .toLiveData()
    }
}

/*
 * Keeps the job list for a paged jobs screen and loads pages through JobsInteractor, using the
 * favorite and subscription flags, the search text and the optional filters. getJobs asks for the
 * page after currentPage and merges the reply into data, so restartPages must run before a reload
 * from the first page. favoriteJob patches the changed job inside data. empty and showStatus are
 * derived values that the screen observes.
 */
package com.norlebex.app.ui.jobsbank

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.app.ui.jobsbank.filter.JobsFilterModel
import com.norlebex.domain.interactor.JobsInteractor
import com.norlebex.domain.model.JobModel
import com.norlebex.domain.model.PagedResponseModel
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.domain.model.ResultObject

class JobsViewModel(private val jobsInteractor: JobsInteractor) : BaseViewModel() {
    var isFavorite: Boolean = false
    var subscribedByMe: Boolean = false
    var search: MutableLiveData<String> = MutableLiveData("")

    var data: MutableLiveData<List<JobModel>> = MutableLiveData()
    /**
     * data starts with no value, so empty emits nothing until the first list is posted.
     */
    var empty: LiveData<Boolean> = Transformations.map(data) { it.isEmpty() }

    var favUpdated: Boolean = false
    var currentPage: Int = 0
    var maxPages: Int = 0

    var currentPosition: Int = 0

    var showStatus = MutableLiveData<Boolean>()

    var filters: JobsFilterModel? = null

    /**
     * Example: after restartPages, currentPage 0 requests page 1 and the reply replaces the list;
     * the next call requests page 2, which is appended.
     */
    fun getJobs(): SingleLiveEvent<ResultObject<PagedResponseModel<JobModel>>> =
        jobsInteractor.getJobs(
            currentPage + 1, subscribedByMe, search.value ?: "", filters?.toMap() ?: emptyMap(), isFavorite
        ).doOnSuccess {
            currentPage = it.currentPage
            maxPages = it.maxPages
            // Any page above 1 is appended to the current list; page 1 or lower replaces it.
            if (it.currentPage > 1) {
                val list = data.value.orEmpty().toMutableList()
                list.addAll(it.list)
                data.postValue(list)
            } else {
                data.postValue(it.list)
            }
        }.toResult(schedulerProvider.io()).toLiveData()

    fun favoriteJob(job: JobModel): SingleLiveEvent<ResultObject<JobModel>> = jobsInteractor.favoriteJob(job).doOnSuccess{
        val list = data.value.orEmpty().toMutableList()
        val index = list.indexOfFirst { item -> item.id == it.id }
        // A job not found in the current list leaves data unchanged.
        if (index >= 0) {
            // In the favorites-only view, a job that is no longer saved is removed and favUpdated
            // is set; in any other case the returned job replaces the old entry at the same
            // position.
            if (!it.savedByMe && isFavorite) {
                favUpdated = true
                list.removeAt(index)
                data.postValue(list)
            } else {
                list[index] = it
                data.postValue(list)
            }
        }
    }.toResult(schedulerProvider.io()).toLiveData()

    fun getJobDetail(job: JobModel): SingleLiveEvent<ResultObject<JobModel>> =
        jobsInteractor.getJob(job.slug).toResult(schedulerProvider.io()).toLiveData()

    fun restartPages() {
        currentPage = 0
        maxPages = 0
    }

    fun updateShowStatus() {
        // Status is shown when either the favorites or the subscribed mode is on.
        showStatus.value = (isFavorite || subscribedByMe)
    }

}

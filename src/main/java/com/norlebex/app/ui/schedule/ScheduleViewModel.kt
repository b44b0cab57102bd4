/*
 * Holds the schedule screen's state as LiveData and loads paged article lists from
 * SchedulerInteractor in three modes: plain, filtered and text search. Each loader asks for page
 * currentPage + 1, then stores the returned page counters and either appends the items to
 * scheduleList or replaces it. isEmpty follows scheduleList. All three modes share currentPage, so
 * switching mode without setting it back to 0 continues from the previous mode's page count.
 */
package com.norlebex.app.ui.schedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.domain.interactor.SchedulerInteractor
import com.norlebex.domain.interactor.UserInteractor
import com.norlebex.domain.model.ArticleModel
import com.norlebex.domain.model.TagModel
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult

class ScheduleViewModel(private val schedulerInteractor: SchedulerInteractor, private val userInteractor: UserInteractor) : BaseViewModel() {

    val scheduleList: MutableLiveData<List<ArticleModel>> = MutableLiveData()
    val search: MutableLiveData<String> = MutableLiveData()
    val selected: MutableLiveData<TagModel> = MutableLiveData()
    val tagsSelected: MutableLiveData<List<TagModel>> = MutableLiveData()
    /**
     * Transformations.map only emits once scheduleList has a value, so isEmpty stays unset until
     * the first page arrives.
     */
    val isEmpty: LiveData<Boolean> = Transformations.map(scheduleList) {
        it.isEmpty()
    }

    val type: MutableLiveData<String> = MutableLiveData()
    val tagsList = MutableLiveData<ArrayList<String>>()
    val since = MutableLiveData<String>()
    val until = MutableLiveData<String>()

    /**
     * Holds the last page the server reported, and 0 means none is loaded yet, so the next request
     * is for page 1.
     */
    var currentPage = 0
    var maxPages = 0


    fun getScheduleList() =
        this.schedulerInteractor.getScheduleList(savedByMe = false, page = (currentPage) + 1).doOnSuccess { pageData ->
            currentPage = pageData.currentPage
            maxPages = pageData.maxPages
            // A later page is appended: with 20 items shown and page 2 bringing 20 more, the list
            // becomes 40. Page 1 replaces the list and drops results from an earlier query.
            if (pageData.currentPage > 1) {
                // postValue is used because this callback can run off the main thread.
                val oldValues= (scheduleList.value ?: listOf()).toMutableList()
                oldValues.addAll(pageData.list)
                scheduleList.postValue(oldValues)
            }
            else
                scheduleList.postValue(pageData.list)
        }
            .toResult(schedulerProvider.io()).toLiveData()

    fun getUserPermissions() =
        this.userInteractor.getUserPermission().toResult(schedulerProvider.io()).toLiveData()
    fun saveSchedule(slug: String) =
        this.schedulerInteractor.saveSchedule(slug).doOnComplete {
            // After the save completes, savedByMe is flipped on the article with this slug. The
            // list is copied rather than changed in place. Nothing is posted when the list is null
            // or the slug is not found.
            val list = scheduleList.value
            list?.indexOfFirst { it.slug == slug }?.let { index ->
                if (index != -1) {
                    val mutableList: MutableList<ArticleModel> =
                        list.toMutableList()
                    val oldValue = list[index]
                    val newValue = oldValue.copy(savedByMe = !oldValue.savedByMe)
                    mutableList[index] = newValue
                    scheduleList.postValue(mutableList)
                }
            }
        }.toResult(schedulerProvider.io()).toLiveData()

    fun getScheduleDetail(slug: String) =
        this.schedulerInteractor.getScheduleDetail(slug = slug).toResult(schedulerProvider.io()).toLiveData()

    fun updateFavorites(updatedFavorites: ArrayList<String>) {
        if (scheduleList.value != null)
            // Assigning value directly means this must be called on the main thread. Articles
            // whose id is in updatedFavorites are marked as not saved, and all others are kept
            // unchanged.
            scheduleList.value =  scheduleList.value?.map {
                if (updatedFavorites.contains(it.id)) it.copy(savedByMe = false) else it
            }
    }

    fun getTags() = this.userInteractor.getFilters().toResult(schedulerProvider.io()).toLiveData()

    fun getScheduleFilterList() =
        this.schedulerInteractor.getScheduleFilterList(savedByMe = false, type = type.value ?: "", since = since.value, until = until.value, tags = tagsList.value, page = currentPage + 1).doOnSuccess { pageData ->
            currentPage = pageData.currentPage
            maxPages = pageData.maxPages
            if (pageData.currentPage > 1) {
                val oldValues= (scheduleList.value ?: listOf()).toMutableList()
                oldValues.addAll(pageData.list)
                scheduleList.postValue(oldValues)
            }
            else
                scheduleList.postValue(pageData.list)
        }
            .toResult(schedulerProvider.io()).toLiveData()

    fun getScheduleSearchList(text: String) =
        this.schedulerInteractor.getScheduleSearchList(savedByMe = false, text = text, page = currentPage + 1).doOnSuccess { pageData ->
            currentPage = pageData.currentPage
            maxPages = pageData.maxPages
            if (pageData.currentPage > 1){
                val oldValues= (scheduleList.value ?: listOf()).toMutableList()
                oldValues.addAll(pageData.list)
                scheduleList.postValue(oldValues)
            }
            else
                scheduleList.postValue(pageData.list)
        }
            .toResult(schedulerProvider.io()).toLiveData()

}

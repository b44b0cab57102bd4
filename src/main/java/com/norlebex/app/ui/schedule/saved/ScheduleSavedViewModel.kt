package com.norlebex.app.ui.schedule.saved

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.domain.interactor.SchedulerInteractor
import com.norlebex.domain.model.ArticleModel
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult

/**
 * The articles saved by the user, page by page. Unsaving one here takes it out of the list and
 * records its id in unfavoritedIdsList, which the screen hands back to its caller.
 */
class ScheduleSavedViewModel(private val schedulerInteractor: SchedulerInteractor) : BaseViewModel() {

    val scheduleList: MutableLiveData<List<ArticleModel>> = MutableLiveData()
    private val empty: LiveData<Boolean> = Transformations.map(scheduleList) { it.isEmpty() }
    val unfavoritedIdsList: ArrayList<String> = arrayListOf()

    var currentPage = 0
    var maxPages = 0

    fun isEmpty(): LiveData<Boolean> = empty

    /**
     * Asks for the page after currentPage; page 1 replaces the list and later pages are appended.
     */
    fun getScheduleList() =
        schedulerInteractor.getScheduleList(savedByMe = true, page = currentPage + 1).doOnSuccess { pageData ->
            currentPage = pageData.currentPage
            maxPages = pageData.maxPages
            scheduleList.postValue(
                if (pageData.currentPage > 1) scheduleList.value.orEmpty() + pageData.list else pageData.list
            )
        }.toResult(schedulerProvider.io()).toLiveData()

    /**
     * Saving toggles on the server, so on this list it unsaves the article.
     */
    fun saveSchedule(slug: String) =
        schedulerInteractor.saveSchedule(slug).doOnComplete {
            scheduleList.value.orEmpty().firstOrNull { it.slug == slug }?.let { article ->
                unfavoritedIdsList.add(article.id)
                scheduleList.postValue(scheduleList.value.orEmpty() - article)
            }
        }.toResult(schedulerProvider.io()).toLiveData()

    fun getScheduleDetail(slug: String) =
        schedulerInteractor.getScheduleDetail(slug).toResult(schedulerProvider.io()).toLiveData()
}

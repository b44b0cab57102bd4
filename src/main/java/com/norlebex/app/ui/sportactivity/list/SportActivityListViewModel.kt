/*
 * Holds a paged list of sport activities and the user's point total for a list screen, and turns
 * them into one flat list: a points header, then each day's date header followed by that day's
 * activities. getActivityList asks for the page after currentPage and, when more than one page
 * exists, appends it to the items already held. refreshList resets the counters and replaces the
 * list. Both read points from preferences, falling back to 0 when none are stored, before posting.
 * Each call hands its outcome back as a SingleLiveEvent.
 */
package com.norlebex.app.ui.sportactivity.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.norlebex.app.ext.atMidnight
import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.domain.interactor.GoogleFitInteractor
import com.norlebex.domain.interactor.PreferencesInteractor
import com.norlebex.domain.interactor.SportActivityInteractor
import com.norlebex.domain.model.DateListItemModel
import com.norlebex.domain.model.SportActivityModel
import com.norlebex.domain.model.SportsActivityListItem
import com.norlebex.domain.model.TotalPointsHeaderModel
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.domain.model.ResultEvent
import com.midatix.zappbase.domain.model.ResultObject

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class SportActivityListViewModel(private val sportActivityInteractor: SportActivityInteractor,
                                 private val preferencesInteractor: PreferencesInteractor,
                                 private val googleFitInteractor: GoogleFitInteractor) : BaseViewModel() {

    var currentPage: Int = 0
    var maxPages: Int = 0

    private val _sportActivityList = MutableLiveData<Pair<List<SportActivityModel>, Int>>()
    /**
     * Sorting newest first before groupBy orders both the day groups and the items inside each day
     * by descending start, since groupBy keeps first-seen key order; e.g. Tue 18:00, Tue 09:00,
     * Mon 20:00 gives header, Tue, 18:00, 09:00, Mon, 20:00.
     */
    val sportActivityList: LiveData<List<SportsActivityListItem>> = _sportActivityList.map { (data, points) ->
        data.sortedByDescending { it.start }.groupBy { it.start.atMidnight() }.let {groupedList ->
            val finalList: MutableList<SportsActivityListItem> = mutableListOf()
            // The header is added unconditionally, so an empty page still yields a one-item list.
            finalList.add(TotalPointsHeaderModel(points))

            groupedList.keys.forEach {
                finalList.add(DateListItemModel(it))
                finalList.addAll(groupedList[it] ?: listOf())
            }
            return@map finalList
        }
    }

    val googleFit = MutableLiveData<Boolean>()

    fun getActivityList(): SingleLiveEvent<ResultObject<Int>> {
        // currentPage starts at 0, so the first call requests page 1; the counters are then taken
        // from the response rather than incremented here.
        return sportActivityInteractor.getActivityList(currentPage + 1).flatMap { pagedResponse ->
            preferencesInteractor.getCommons().map { it.points }.switchIfEmpty(Single.just(0))
                .doOnSuccess { points ->
                    this.maxPages = pagedResponse.maxPages
                    this.currentPage = pagedResponse.currentPage

                    // With several pages, the new page is appended to the already loaded items
                    if (pagedResponse.maxPages > 1) {
                        // With nothing loaded yet, the value is null and the page is appended to
                        // an empty list.
                        val fullList: MutableList<SportActivityModel> =
                            (_sportActivityList.value?.first ?: listOf()).toMutableList()
                        fullList += pagedResponse.list

                        _sportActivityList.postValue(Pair(fullList, points))
                    } else {
                        // A single page replaces the list, so calling again does not duplicate its
                        // items.
                        _sportActivityList.postValue(Pair(pagedResponse.list, points))
                    }
                }
        }.toResult(schedulerProvider.io()).toLiveData()
    }

    fun refreshList(): SingleLiveEvent<ResultEvent> {
        // Reset before the request so it targets page 1 and later paging continues from there.
        currentPage = 0
        maxPages = 0
        return sportActivityInteractor.getActivityList(currentPage + 1).flatMap { pagedResponse ->
            preferencesInteractor.getCommons().map { it.points }.switchIfEmpty(Single.just(0)).doOnSuccess { points ->
                this.currentPage = pagedResponse.currentPage
                this.maxPages = pagedResponse.maxPages

                _sportActivityList.postValue(Pair(pagedResponse.list, points))
            }
        }.ignoreElement().toResult(schedulerProvider.io()).toLiveData()
    }

    fun getGoogleFitConfig(): SingleLiveEvent<ResultObject<Boolean>> {
        return preferencesInteractor.getGoogleFit().doOnSuccess { googleFit.postValue(it)}
            .toResult(schedulerProvider.io()).toLiveData()
    }

    fun deleteItem(item: SportActivityModel) : SingleLiveEvent<ResultEvent> {
        // The server delete uses idServer, but the local removal matches on id and runs only after
        // the delete completes; with no list loaded nothing is posted.
        return sportActivityInteractor.deleteActivity(item.idServer).doOnComplete {
            _sportActivityList.value?.let {
                _sportActivityList.postValue(it.copy(first = it.first.filter { model ->
                    model.id != item.id
                }))
            }
        }.toResult(schedulerProvider.io()).toLiveData()
    }

    /**
     * This uses Schedulers.io() directly instead of schedulerProvider like the other calls.
     */
    fun synchronizeGoogleFit() = googleFitInteractor.synchronize().toResult(Schedulers.io()).toLiveData()
    fun getUser() = preferencesInteractor.getUser().toResult(schedulerProvider.io()).toLiveData()

}

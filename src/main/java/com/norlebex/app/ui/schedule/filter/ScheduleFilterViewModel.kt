/*
 * Keeps the filter screen's state (date range, selected tags, paging counters and the schedule
 * list) and loads the available filters from the user interactor. isEmpty follows scheduleList, so
 * setting the list is what updates any empty-state view.
 */
package com.norlebex.app.ui.schedule.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.domain.interactor.UserInteractor
import com.norlebex.domain.model.ArticleModel
import com.norlebex.domain.model.ChooserListable
import com.norlebex.domain.model.FilterModel
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.domain.model.ResultObject
import java.util.Calendar

class ScheduleFilterViewModel(private val userInteractor: UserInteractor) : BaseViewModel() {

    /**
     * Both counters start at 0 and nothing in this class changes them, so callers must keep them
     * up to date.
     */
    var maxPages: Int = 0
    var currentPage: Int = 0

    val since: MutableLiveData<Calendar> = MutableLiveData<Calendar>()
    val until: MutableLiveData<Calendar> = MutableLiveData<Calendar>()

    val tagTagsSelected =
        MutableLiveData<List<ChooserListable>>()

    val scheduleList = MutableLiveData<List<ArticleModel>>()

    /**
     * Emits nothing until scheduleList is first set. An empty list maps to true.
     */
    val isEmpty: LiveData<Boolean> = Transformations.map(scheduleList) { items ->
        items.isEmpty()
    }

    /**
     * Each call starts a new fetch and returns its own one-shot result.
     */
    fun getFilters(): SingleLiveEvent<ResultObject<List<FilterModel>>> {
        return userInteractor.getFilters()
            .toResult(schedulerProvider.io())
            .toLiveData()
    }

}

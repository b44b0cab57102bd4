/*
 * Holds the lesson list and the selected day for the calendar screen. getLessons fetches lessons
 * through the interactor, stores the list as a side effect of success, and returns only a
 * single-shot completion or failure event. setSelectedDay copies the year and day of year into one
 * stored Calendar.
 */
package com.norlebex.app.ui.profile.widgets.academiccalendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.norlebex.app.ext.atMidnight
import com.norlebex.app.ext.copyValue
import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.domain.interactor.WidgetInteractor
import com.norlebex.domain.model.LessonModel
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.app.ext.rx.toLiveData
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.domain.model.ResultEvent

import java.util.Calendar

class AcademicCalendarViewModel(
    private val interactor: WidgetInteractor
) : BaseViewModel() {

    private val _lessonList = MutableLiveData<List<LessonModel>>()
    val lessonList: LiveData<List<LessonModel>> = _lessonList

    private val _selectedDate = MutableLiveData<Calendar>()
    val selectedDate: LiveData<Calendar> = _selectedDate

    fun getLessons(calendar: Calendar): SingleLiveEvent<ResultEvent> {
        return interactor.getLessons(calendar)
            .doOnSuccess {
                // postValue is used because this callback may run off the main thread. On failure,
                // the previous list is kept.
                _lessonList.postValue(it)
            }
            .ignoreElement()
            .toResult(schedulerProvider.io())
            .toLiveData()
    }

    fun setSelectedDay(day: Calendar) {
        // The first call starts from midnight today. Later calls modify and re-emit the same
        // stored Calendar instance rather than a new one.
        val currentDate = _selectedDate.value ?: Calendar.getInstance().atMidnight()
        currentDate.copyValue(day, Calendar.YEAR)
        currentDate.copyValue(day, Calendar.DAY_OF_YEAR)
        _selectedDate.value = currentDate
    }
}

/*
 * Keeps the date and hour chosen for the search in one nullable Calendar and exposes it with
 * formatted day and hour texts to the layout. Each setter edits only its own fields.
 */
package com.norlebex.app.ui.profile.widgets.freeclassroom

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.norlebex.app.ext.atMidnight
import com.norlebex.app.ext.copyValue
import com.norlebex.app.ext.parseHour
import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.domain.interactor.WidgetInteractor
import com.midatix.zappbase.domain.model.CalendarTime
import com.midatix.zappchat.app.ui.util.parseDate
import java.util.Calendar

class FreeClassroomViewModel(
    private val widgetInteractor: WidgetInteractor
) : BaseViewModel() {

    private val _selectedDate = MutableLiveData<Calendar?>()

    val selectedDate: LiveData<Calendar?> = _selectedDate

    /**
     * These maps run only after a value has been set, and both setters always assign a non-null
     * Calendar.
     */
    val selectedDayText = _selectedDate.map { parseDate(it!!) }
    val selectedHourText = _selectedDate.map { it!!.parseHour() }

    fun setSelectedDay(day: Calendar) {
        // Only the date part is taken over; the chosen time is kept
        _selectedDate.value = (_selectedDate.value ?: Calendar.getInstance().atMidnight()).apply {
            copyValue(day, Calendar.YEAR)
            copyValue(day, Calendar.DAY_OF_YEAR)
        }
    }

    fun setSelectedHour(time: CalendarTime) {
        // With no day chosen yet, the date defaults to today; the cast below throws
        // ClassCastException unless the given CalendarTime is a Calendar.
        _selectedDate.value = (_selectedDate.value ?: Calendar.getInstance()).apply {
            copyValue(time as Calendar, Calendar.HOUR_OF_DAY)
            copyValue(time, Calendar.MINUTE)
            copyValue(time, Calendar.SECOND)
        }
    }
}

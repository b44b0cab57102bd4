/*
 * Shows the lessons for a single day in a list and lets the user switch between today and a date
 * picked in a dialog. Every load calls viewModel.getLessons, which posts the fetched list into
 * lessonList; the adapter observes that list, and the loading indicator stays up until the
 * returned result event arrives. The binding receives LiveData for the empty state, the title and
 * isToday, along with a ClickHandler. When the view is recreated, the day loaded depends on
 * isToday and the view model's selectedDate.
 */
package com.norlebex.app.ui.profile.widgets.academiccalendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.recyclerview.widget.LinearLayoutManager

import com.norlebex.app.R
import com.norlebex.app.databinding.FragmentAcademicCalendarBinding
import com.norlebex.app.ext.parseFormalDayMonthYear
import com.norlebex.app.ui.main.MainFragment
import com.midatix.zappbase.domain.model.Calendarable

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.util.Calendar

class AcademicCalendarFragment : MainFragment() {

    private val viewModel: AcademicCalendarViewModel by viewModel()

    private val lessonAdapter = AcademicCalendarAdapter(arrayListOf())
    lateinit var binding: FragmentAcademicCalendarBinding
    /**
     * Captured once when the fragment is constructed, so every "today" load and title reuses this
     * same instance.
     */
    val today = Calendar.getInstance()
    var scheduleTitle = MutableLiveData(parseFormalDayMonthYear(today))
    /**
     * Read by the binding and by onCreateView to decide whether to reload today or the previously
     * selected date.
     */
    val isToday = MutableLiveData(true)

    inner class ClickHandler {
        fun today() {
            showLoading()
            viewModel.getLessons(today).observe(
                this@AcademicCalendarFragment,
                getResultEventObserver {
                    hideLoading()
                    binding.tvDatePicker.text = parseFormalDayMonthYear(today)
                    isToday.value = true
                }
            )

        }

        fun onSelectDatePressed() {
            // The dialog starts on the last selected date, or on the current time if none has been
            // selected yet.
            showDatePickerDialog(
                viewModel.selectedDate.value ?: Calendar.getInstance()
            ) { calendar ->
                viewModel.setSelectedDay(calendar)
                showLoading()

                viewModel.getLessons(calendar).observe(
                    this@AcademicCalendarFragment,
                    getResultEventObserver {
                        hideLoading()
                        // Replaces the field only; the binding keeps the instance it was given
                        scheduleTitle = MutableLiveData(parseFormalDayMonthYear(calendar))
                        binding.tvDatePicker.text = parseFormalDayMonthYear(calendar)
                        isToday.value = false
                    }
                )
            }
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAcademicCalendarBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            // This is true when the posted list has no lessons; until the first list arrives, the
            // mapped LiveData emits nothing.
            isEmpty = viewModel.lessonList.map {
                it.isEmpty()
            }
            scheduleTitle = this@AcademicCalendarFragment.scheduleTitle
            isToday = this@AcademicCalendarFragment.isToday
            handler = ClickHandler()
        }

        clearSecondaryRightIcon()
        setTitle(getString(R.string.calendar))
        binding.rvAcademic.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = lessonAdapter
        }

        // The adapter only changes when getLessons succeeds, because that is the only path that
        // posts into lessonList.
        viewModel.lessonList.observe(viewLifecycleOwner, lessonAdapter::update)

        // For example, after a date has been picked, isToday is false, so a recreated view reloads
        // that selected date. If selectedDate is somehow null, or isToday is still true, it falls
        // back to today.
        val shownDate = if (isToday.value == false) viewModel.selectedDate.value ?: today else today
        scheduleTitle.value = parseFormalDayMonthYear(shownDate)
        showLoading()
        viewModel.getLessons(shownDate).observe(
            this,
            getResultEventObserver {
                hideLoading()
            }
        )

        return binding.root
    }

    override fun getAnalyticsEvent(): String {
        return "Calendario académico"
    }

    override fun getAnalyticsTitle(): String? {
        return null
    }

    override fun onResume() {
        super.onResume()
        clearLeftIcon()
        clearRightIcon()
        clearSecondaryRightIcon()
    }

    /**
     * Reloads the lessons for the given day, but leaves the title, isToday and selectedDate
     * unchanged.
     */
    fun onDateSelected(
        calendar: Calendar,
        list: MutableList<out Calendarable>?
    ) {
        showLoading()
        viewModel.getLessons(calendar).observe(
            this,
            getResultEventObserver {
                hideLoading()
            }
        )
    }
}

/*
 * Shows an academic calendar with a list of lessons under it. The activity places a
 * CustomCaldroidFragment in the calendar frame and receives date picks through its Callback. Each
 * pick asks the view model for that day's lessons while a loading indicator is shown. The view
 * model's lessonList LiveData fills the adapter and drives the layout's empty-state flag.
 */
package com.norlebex.app.ui.profile.widgets.academiccalendar

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlebex.app.R
import com.norlebex.app.databinding.ActivityAcademicCalendarBinding
import com.norlebex.app.ui.base.BaseToolbarActivity
import com.midatix.zappbase.domain.model.Calendarable
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

class AcademicCalendarActivity : BaseToolbarActivity(), CustomCaldroidFragment.Callback {

    private val viewModel: AcademicCalendarViewModel by viewModel()
    private val binding by lazy { ActivityAcademicCalendarBinding.inflate(layoutInflater) }
    private val lessonAdapter = AcademicCalendarAdapter(mutableListOf())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        title = getString(R.string.academic_calendar)
        setBackIcon { finish() }

        // Derived LiveData that is true when lessonList is empty, for example zero lessons gives
        // true. The layout binds to it.
        binding.isEmpty = Transformations.map(viewModel.lessonList) { it.isEmpty() }
        // Needed so the binding observes the isEmpty LiveData; without it the empty state would
        // never refresh.
        binding.lifecycleOwner = this
        setContentView(binding.root)

        val recyclerView = binding.recyclerview
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = lessonAdapter

        viewModel.lessonList.observe(this, Observer {
            // The `!!` throws if lessonList ever emits null.
            lessonAdapter.update(it!!)
        })

        // The calendar starts with an empty list of marked dates, and replace swaps out any
        // fragment already in that frame.
        supportFragmentManager.beginTransaction()
            .replace(
                binding.flCalendar.id,
                CustomCaldroidFragment.newInstance(arrayListOf())
            )
            .commit()

    }

    override fun onDateSelected(calendar: Calendar, list: List<Calendarable>?) {
        showLoading()
        // Each selection observes a fresh LiveData from getLessons, and the first lambda given to
        // getResultEventObserver hides the loading indicator started above.
        viewModel.getLessons(calendar).observe(this, getResultEventObserver(
            {
                hideLoading()
            }
        ))
    }

    override fun getAnalyticsEvent() = "Calendario académico"
    override fun getAnalyticsTitle(): String? = null

    companion object {
        fun getCallingIntent(context: Context) = Intent(context, AcademicCalendarActivity::class.java)
    }
}

/*
 * The attendance history comes through HistoryAttendanceViewModel. The binding reads the view
 * model's history LiveData for the totals, while the one-shot result event fills two lists: the
 * groups and a horizontal row of period filters. onCreate runs the first load with no filter.
 * Tapping a date reloads with that date, and tapping a group opens its detail screen.
 */
package com.norlebex.app.ui.attendance.historyattendance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlebex.app.databinding.ActivityHistoryAttendanceBinding
import com.norlebex.app.ui.base.BaseActivity
import com.norlebex.domain.model.AttendanceGroupModel
import com.norlebex.domain.model.DateModel
import com.midatix.zappbase.app.ui.recyclerview.adapter.AutoAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Attendance totals and the percentage per group; a period filter reloads them and a group opens
 * its sessions.
 */
class HistoryAttendanceActivity : BaseActivity() {

    override fun getAnalyticsEvent(): String = "Historial asistencia"

    override fun getAnalyticsTitle(): String? = null

    companion object {
        fun getCallingIntent(context: Context): Intent =
            Intent(context, HistoryAttendanceActivity::class.java)
    }

    private val viewModel: HistoryAttendanceViewModel by viewModel()

    /**
     * navigateToAttendanceDetail may return null; in that case the tap does nothing.
     */
    private val groupsAdapter = AutoAdapter<AttendanceGroupModel> { group ->
        navigator.navigateToAttendanceDetail(group)?.let { startActivity(it) }
    }

    /**
     * The spinner shown here is hidden by the result observer in onCreate, which also replaces
     * both lists with the new response's groups and filters.
     */
    private val datesAdapter = AutoAdapter<DateModel> { date ->
        showLoading()
        viewModel.load(date)
    }

    private val binding by lazy {
        ActivityHistoryAttendanceBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@HistoryAttendanceActivity
            viewModel = this@HistoryAttendanceActivity.viewModel
            // The binding gets the LiveData itself rather than a value, so the layout follows
            // every later load.
            attendanceModel = this@HistoryAttendanceActivity.viewModel.history
            rvGroups.layoutManager = LinearLayoutManager(this@HistoryAttendanceActivity)
            rvGroups.adapter = groupsAdapter
            rvDate.layoutManager = LinearLayoutManager(
                this@HistoryAttendanceActivity, RecyclerView.HORIZONTAL, false
            )
            rvDate.adapter = datesAdapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        viewModel.result.observe(this, getResultObjectObserver { history ->
            hideLoading()
            groupsAdapter.update(history.groupsList)
            datesAdapter.update(history.filters)
        })
        showLoading()
        viewModel.load()
    }
}

/*
 * The group comes from the intent extras and its name becomes the screen title. The group's
 * sessions are fetched straight from AttendanceRepository, with no view model in between. The
 * request is tied to the activity through addDisposable and its results are observed on the main
 * thread. Each outcome hides the spinner, then either fills the list, reports the error through
 * onError, or leaves the list as it is.
 */
package com.norlebex.app.ui.attendance.historyattendance.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlebex.app.ui.base.BaseToolbarActivity
import com.norlebex.data.repository.AttendanceRepository
import com.norlebex.domain.model.AttendanceGroupModel
import com.norlebex.domain.model.AttendanceModel
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.app.ui.recyclerview.adapter.AutoAdapter
import com.midatix.zappbase.databinding.OnlyRecyclerWithEmptyTextBinding
import com.midatix.zappbase.domain.model.ResultObject
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.inject

/**
 * The sessions of one attendance group, attended or missed.
 */
class DetailHistoryAttendance : BaseToolbarActivity() {

    override fun getAnalyticsEvent(): String = "Detalle asistencia"

    override fun getAnalyticsTitle(): String? = null

    companion object {
        private const val EXTRA_GROUP = "extra_group"

        fun getCallingIntent(context: Context, group: AttendanceGroupModel): Intent? =
            Intent(context, DetailHistoryAttendance::class.java).putExtra(EXTRA_GROUP, group)
    }

    private val repository: AttendanceRepository by inject()

    private val adapter = AutoAdapter<AttendanceModel>()

    /**
     * The group is read lazily and asserted non-null, so opening this screen without the extra
     * throws on first access, which happens in onCreate at setTitle.
     */
    @Suppress("DEPRECATION")
    private val group: AttendanceGroupModel by lazy { intent.getParcelableExtra(EXTRA_GROUP)!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = OnlyRecyclerWithEmptyTextBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        binding.recyclerview.adapter = adapter
        setContentView(binding.root)
        setTitle(group.name)
        showLoading()
        // observeOn is needed because the callback touches the adapter and the spinner, which must
        // happen on the main thread.
        addDisposable(repository.getSubjectAttendance(group.id).toResult()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                hideLoading()
                // EmptyObject changes nothing beyond hiding the spinner.
                when (result) {
                    is ResultObject.SuccessObject -> adapter.update(result.data.attendanceSubject)
                    is ResultObject.ErrorObject -> onError(result.t)
                    is ResultObject.EmptyObject -> Unit
                }
            })
    }
}

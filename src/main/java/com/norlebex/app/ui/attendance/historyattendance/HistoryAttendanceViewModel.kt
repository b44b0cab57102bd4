/*
 * Each load subscribes to the repository call, wrapped by toResult, and keeps the disposable with
 * the view model. A value that getOrNull returns is posted to history for the layout. Every
 * result, failures included, is posted once to the result event. A null filter sends a null id to
 * the repository.
 */
package com.norlebex.app.ui.attendance.historyattendance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norlebex.app.ui.base.BaseViewModel
import com.norlebex.data.repository.AttendanceRepository
import com.norlebex.domain.model.DateModel
import com.norlebex.domain.model.HistoryAttendanceModel
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.domain.model.ResultObject

/**
 * The attendance history, for the period the server picks or the one chosen among its filters.
 */
class HistoryAttendanceViewModel(private val repository: AttendanceRepository) : BaseViewModel() {

    val history = MutableLiveData<HistoryAttendanceModel>()
    /**
     * The event is exposed read-only; load casts it back to SingleLiveEvent in order to post to
     * it.
     */
    val result: LiveData<ResultObject<HistoryAttendanceModel>> = SingleLiveEvent()

    fun load(filter: DateModel? = null) {
        addDisposable(repository.historyAttendance(filter?.id).toResult().subscribe { result ->
            result.getOrNull()?.let { history.postValue(it) }
            (this.result as SingleLiveEvent).postValue(result)
        })
    }
}

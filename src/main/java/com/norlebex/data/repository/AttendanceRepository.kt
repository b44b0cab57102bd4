/*
 * Declares the attendance operations: scanning a QR string and reading attendance history, overall
 * or per subject, each as an Rx Single.
 */
package com.norlebex.data.repository

import com.norlebex.domain.model.AttendanceModel
import com.norlebex.domain.model.HistoryAttendanceModel
import com.norlebex.domain.model.HistorySubjectModel
import io.reactivex.Single

interface AttendanceRepository {
    fun scanAttendance(qr: String): Single<AttendanceModel>
    /**
     * id defaults to null, so callers may omit it.
     */
    fun historyAttendance(id: String? = null): Single<HistoryAttendanceModel>
    fun getSubjectAttendance(id: String): Single<HistorySubjectModel>
}

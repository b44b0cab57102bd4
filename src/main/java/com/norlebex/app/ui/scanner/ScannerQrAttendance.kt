/*
 * Handles a scanned QR value for attendance by passing it to the attendance repository, mapping a
 * successful scan to the success-navigation intent and any error to the fail-navigation intent,
 * then wrapping the outcome with toResult. The class keeps no state of its own, so its Parcelable
 * support writes a single int that the creator reads back and discards before building a fresh
 * instance.
 */
package com.norlebex.app.ui.scanner

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

import com.norlebex.app.R
import com.norlebex.app.ui.Navigator
import com.norlebex.data.repository.AttendanceRepository
import com.midatix.zappbase.app.ext.rx.toResult
import com.midatix.zappbase.domain.model.ResultObject

import io.reactivex.Single

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ScannerQrAttendance : ScannerQrStrategy, KoinComponent {

    private val attendanceRepository: AttendanceRepository by inject()
    private val navigator: Navigator by inject()

    override fun onScanQrCode(value: String): Single<ResultObject<Intent?>> =
        attendanceRepository.scanAttendance(value)
            .flatMap {
                Single.just(navigator.navigateToSuccessAttendance(it))
            }
            .onErrorResumeNext {
                Single.just(navigator.navigateToFailAttendance())
            }
            .toResult()

    override fun getPermissionErrorString(): Int = R.string.attendance_camera_permission_denied

    override fun describeContents(): Int = 0

    /**
     * The creator reads exactly this one int, so writes and reads must stay paired.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<ScannerQrAttendance> {
        override fun createFromParcel(parcel: Parcel): ScannerQrAttendance {
            parcel.readInt()
            return ScannerQrAttendance()
        }

        override fun newArray(size: Int): Array<ScannerQrAttendance?> {
            return arrayOfNulls(size)
        }
    }
}

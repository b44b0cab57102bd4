/*
 * getCallingIntent packs the recorded attendance into the intent as a Parcelable extra. The lazily
 * inflated binding reads it back and receives an inner Handler. The Handler either closes the
 * screen or swaps it for the attendance history.
 */
package com.norlebex.app.ui.attendance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norlebex.app.databinding.ActivityAttendanceSuccessBinding
import com.norlebex.app.ui.base.BaseActivity
import com.norlebex.domain.model.AttendanceModel

/**
 * The attendance a scanned QR code recorded: its subject and date, with a way to the history.
 */
class AttendanceSuccessActivity : BaseActivity() {

    override fun getAnalyticsEvent(): String = "Asistencia registrada"

    override fun getAnalyticsTitle(): String? = null

    companion object {
        private const val EXTRA_ATTENDANCE = "extra_attendance"

        fun getCallingIntent(context: Context, attendance: AttendanceModel): Intent =
            Intent(context, AttendanceSuccessActivity::class.java)
                .putExtra(EXTRA_ATTENDANCE, attendance)
    }

    private val binding by lazy {
        ActivityAttendanceSuccessBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@AttendanceSuccessActivity
            // The untyped, deprecated getParcelableExtra is used here; when the extra is absent it
            // yields null, so the binding's attendance stays null.
            @Suppress("DEPRECATION")
            attendance = intent.getParcelableExtra(EXTRA_ATTENDANCE)
            handler = Handler()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }

    inner class Handler {
        fun close() {
            finish()
        }

        /**
         * The activity finishes after opening the history, so pressing back from the history skips
         * this screen.
         */
        fun seeHistory() {
            startActivity(navigator.navigateToAttendance())
            finish()
        }
    }
}

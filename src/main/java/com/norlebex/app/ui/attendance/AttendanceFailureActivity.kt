/*
 * The screen holds no state of its own. The layout is inflated lazily on first use in onCreate,
 * and the binding gets the activity as lifecycle owner plus an inner Handler whose close finishes
 * the activity.
 */
package com.norlebex.app.ui.attendance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norlebex.app.databinding.ActivityAttendanceFailureBinding
import com.norlebex.app.ui.base.BaseActivity

/**
 * Shown when a scanned QR code recorded no attendance.
 */
class AttendanceFailureActivity : BaseActivity() {

    /**
     * This name is reported to analytics for the screen; the analytics title is left null.
     */
    override fun getAnalyticsEvent(): String = "Asistencia fallida"

    override fun getAnalyticsTitle(): String? = null

    companion object {
        fun getCallingIntent(context: Context): Intent =
            Intent(context, AttendanceFailureActivity::class.java)
    }

    private val binding by lazy {
        ActivityAttendanceFailureBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@AttendanceFailureActivity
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
    }
}

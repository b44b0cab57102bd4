/*
 * Tests QR attendance and the attendance history, each opened from a personal-area widget against
 * a backend started once for the class. scan grants the camera, opens the scanner and feeds it one
 * synthetic frame holding a zxing-encoded code, then returns the screen that opens. The history
 * tests wait for an exact number of RecyclerView children and click rows by walking up from a text
 * to its clickable ancestor.
 */
package com.norlebex.app.access

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.norlebex.app.AppHost
import com.norlebex.app.R
import com.norlebex.app.jobs.JobsTest.Companion.openWidget
import com.norlebex.app.ui.attendance.AttendanceFailureActivity
import com.norlebex.app.ui.attendance.AttendanceSuccessActivity
import com.norlebex.app.ui.attendance.historyattendance.HistoryAttendanceActivity
import com.norlebex.app.ui.attendance.historyattendance.detail.DetailHistoryAttendance
import com.norlebex.app.ui.scanner.ScannerQrActivity
import com.midatix.zappbase.app.ui.dialog.CustomDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * Attendance by QR from the personal area (a camera frame holding the code, made with zxing) and
 * the attendance history with a group's sessions.
 */
@RunWith(RobolectricTestRunner::class)
class AttendanceTest {

    companion object {
        private lateinit var server: BackendServer
        /**
         * Used for both the QR matrix and the frame's width and height, so the frame has exactly
         * one byte per matrix cell.
         */
        private const val SIZE = 240

        @BeforeClass @JvmStatic
        fun startServer() {
            server = AppHost.startBackend()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /** Opens the attendance widget, shows the camera a frame holding the code; returns what opens. */
    private fun scan(code: String): Pair<ScannerQrActivity, android.app.Activity> {
        // Granted before the widget opens. The camera-denied test never calls scan, so the
        // permission is never granted there.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // openWidget, shared from JobsTest, opens a personal-area widget by its label.
        val scanner = openWidget("Attendance") as ScannerQrActivity
        val matrix = QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, SIZE, SIZE)
        // The frame is row-major with one byte per pixel: index it maps to column it % SIZE and
        // row it / SIZE. For example, 241 maps to (1, 1). A set module becomes 0 (black) and any
        // other becomes -1, which is 0xFF (white) as an unsigned byte.
        scanner.onFrame(ByteArray(SIZE * SIZE) { if (matrix[it % SIZE, it / SIZE]) 0 else -1 }, SIZE, SIZE)
        // Returns the scanner paired with the activity it starts after decoding.
        return scanner to AppHost.waitNext(scanner)
    }

    @Test
    fun aScannedClassIsRecordedAndShown() {
        val (scanner, result) = scan("qr-today")
        assertTrue(result is AttendanceSuccessActivity)
        assertEquals("Operating Systems", result.findViewById<TextView>(R.id.tvSubjectName).text.toString())
        // The scanner must close itself once the success screen opens.
        assertTrue(scanner.isFinishing)

        result.findViewById<View>(R.id.tvSeeHistory).performClick()
        assertTrue(AppHost.next(result) is HistoryAttendanceActivity)
    }

    @Test
    fun withoutTheCameraAllowedTheScannerSaysSo() {
        val scanner = openWidget("Attendance") as ScannerQrActivity
        // No camera permission is granted in this test, so a CustomDialog is expected.
        AppHost.waitUntil { scanner.supportFragmentManager.fragments.any { it is CustomDialog } }
        val popup = scanner.supportFragmentManager.fragments.first { it is CustomDialog } as CustomDialog
        // The message is read from the dialog window's decor view, not from the fragment's own
        // view.
        assertTrue(AppHost.texts(popup.requireDialog().window!!.decorView)
            .contains(scanner.getString(R.string.attendance_camera_permission_denied)))
    }

    @Test
    fun anUnknownCodeShowsTheFailureScreen() {
        // A code the server doesn't recognise must lead to the failure screen, which its OK button
        // closes.
        val (_, result) = scan("qr-nowhere")
        assertTrue(result is AttendanceFailureActivity)
        result.findViewById<View>(R.id.btnOk).performClick()
        assertTrue(result.isFinishing)
    }

    @Test
    fun theHistoryShowsEachGroupAndItsSessions() {
        val history = openWidget("Attendance history") as HistoryAttendanceActivity
        val groups = history.findViewById<RecyclerView>(R.id.rvGroups)
        // Waits for exactly two group rows; more or fewer never satisfies the wait.
        AppHost.waitUntil { groups.childCount == 2 }
        assertTrue(AppHost.texts(groups).containsAll(listOf("Algorithms G1", "Operating Systems L1", "50%")))

        // generateSequence walks up from the matching TextView through its parents and stops at
        // the first one that is not a View. first then clicks the nearest ancestor with a click
        // listener, and throws NoSuchElementException if there is none.
        AppHost.all(groups).first { it is TextView && it.text == "Algorithms G1" }.let {
            generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() }.performClick()
        }
        val detail = AppHost.waitNext(history) as DetailHistoryAttendance
        val sessions = detail.findViewById<RecyclerView>(R.id.recyclerview)
        // The attended flags are sorted before comparing, so the order of the two sessions does
        // not matter: one must be selected and one not.
        AppHost.waitUntil { sessions.childCount == 2 }
        // One session of the group attended, one missed.
        assertEquals(listOf(false, true), AppHost.all(sessions).filter { it.id == R.id.ivAttended }.map { it.isSelected }.sorted())
    }

    @Test
    fun aYearChosenAmongTheFiltersReloadsTheHistory() {
        val history = openWidget("Attendance history") as HistoryAttendanceActivity
        val groups = history.findViewById<RecyclerView>(R.id.rvGroups)
        val years = history.findViewById<RecyclerView>(R.id.rvDate)
        // Both lists must be loaded before the click, so the later change in groups can only come
        // from the reload.
        AppHost.waitUntil { years.childCount == 2 && groups.childCount == 2 }

        // The label is one less than the current UTC year, so the test follows the clock instead
        // of a fixed year.
        val lastYear = (LocalDate.now(ZoneOffset.UTC).year - 1).toString()
        AppHost.all(years).first { it is TextView && it.text == lastYear }.let {
            generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() }.performClick()
        }
        // After filtering, the list must shrink to one group whose texts are exactly its name and
        // 0%, and the overall percentage must also read 0%.
        AppHost.waitUntil { groups.childCount == 1 }
        assertEquals(listOf("Networks G2", "0%"), AppHost.texts(groups))
        assertEquals("0%", history.findViewById<TextView>(R.id.tvPercentage).text.toString())
    }
}

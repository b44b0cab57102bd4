/*
 * Tests the door-access screen opened from a personal-area widget, against a backend started once
 * for the class. doors declares NFC hardware, opens the screen, waits for either the three doors
 * or an error popup, then grants Bluetooth and switches the NFC adapter on or off. openDoor taps
 * open and returns the result screen. A shared JustinBle flag decides whether the lock refuses the
 * key; it is reset after each test.
 */
package com.norlebex.app.access

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.nfc.NfcManager
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.norlebex.app.AppHost
import com.norlebex.app.R
import com.norlebex.app.jobs.JobsTest.Companion.openWidget
import com.norlebex.app.ui.controlaccess.AccessFailureActivity
import com.norlebex.app.ui.controlaccess.AccessSuccessActivity
import com.norlebex.app.ui.controlaccess.ControlAccessActivity
import com.saltosystems.justinmobile.sdk.ble.JustinBle
import android.view.View
import com.midatix.zappbase.app.ui.dialog.CustomDialog
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNfcAdapter
import java.time.Duration

/**
 * The personal area's door access: the doors and the digital key from the server, the lock
 * opened over Bluetooth (the JustIn Mobile stand-in) and the result screen that closes itself.
 */
@RunWith(RobolectricTestRunner::class)
class DoorAccessTest {

    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = AppHost.startBackend()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @After
    fun lockAccepts() {
        JustinBle.refusesKeys = false
    }

    /** Opens the doors widget and waits for the doors, NFC on or off and Bluetooth allowed. */
    private fun doors(nfc: Boolean, loaded: Boolean = true): ControlAccessActivity {
        // NFC hardware and the system feature are declared before the screen opens.
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        val doors = openWidget("Doors") as ControlAccessActivity
        val list = doors.findViewById<RecyclerView>(R.id.rvDoors)
        // With loaded false the request is expected to fail, so the helper waits for the error
        // popup instead of the three doors.
        if (loaded) {
            AppHost.waitUntil { list.childCount == 3 }
            assertTrue(AppHost.texts(list).containsAll(listOf("Main entrance", "Library", "Lab 2.1")))
        } else {
            AppHost.waitUntil { doors.supportFragmentManager.fragments.any { it is CustomDialog } }
        }

        // Bluetooth permissions and the NFC state are set after loading but before any tap on
        // open.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        // nfc turns the default adapter on or off, and withNfcOffNoDoorIsOpened relies on this.
        shadowOf((doors.getSystemService(Activity.NFC_SERVICE) as NfcManager).defaultAdapter).setEnabled(nfc)
        return doors
    }

    /** Taps open on the doors screen; returns it and the result screen. */
    private fun openDoor(): Pair<ControlAccessActivity, Activity> {
        val doors = doors(nfc = true)
        doors.findViewById<View>(R.id.ivOpen).performClick()
        // waitNext returns the activity the tap starts, either the success or the failure screen.
        return doors to AppHost.waitNext(doors)
    }

    @Test
    fun aDoorOpensAndTheSuccessScreenClosesItself() {
        val (_, result) = openDoor()
        assertTrue(result is AccessSuccessActivity)
        assertTrue(AppHost.texts(result).contains(result.getString(R.string.access_door_opened)))

        // Advances the main looper by two seconds of virtual time; by then the result screen must
        // be finishing on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(result.isFinishing)
    }

    @Test
    fun aRefusedOpenShowsTheFailureScreenAndTheButtonComesBack() {
        // Set before the tap, so the lock refuses this open; lockAccepts clears it afterwards.
        JustinBle.refusesKeys = true
        val (doors, result) = openDoor()
        assertTrue(result is AccessFailureActivity)
        assertTrue(AppHost.texts(result).contains(result.getString(R.string.access_door_not_opened)))
        // After a refusal, the open button on the doors screen must be visible again.
        assertEquals(View.VISIBLE, doors.findViewById<View>(R.id.ivOpen).visibility)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(result.isFinishing)
    }

    @Test
    fun withoutTheDoorsOpenLeavesTheButtonIdle() {
        // Makes the next api/doors request fail, which is why doors is called with loaded false.
        server.failNext("api/doors")
        val doors = doors(nfc = true, loaded = false)
        doors.findViewById<View>(R.id.ivOpen).performClick()
        // Without doors, the tap must leave the button visible and the opening animation
        // invisible.
        assertEquals(View.VISIBLE, doors.findViewById<View>(R.id.ivOpen).visibility)
        assertEquals(View.INVISIBLE, doors.findViewById<View>(R.id.lottieAnimationOpen).visibility)
    }

    @Test
    fun withNfcOffNoDoorIsOpened() {
        val doors = doors(nfc = false)
        doors.findViewById<View>(R.id.ivOpen).performClick()
        AppHost.waitUntil { doors.supportFragmentManager.fragments.any { it is CustomDialog } }
        val popup = doors.supportFragmentManager.fragments.first { it is CustomDialog } as CustomDialog
        assertTrue(AppHost.texts(popup.requireDialog().window!!.decorView).contains(doors.getString(R.string.error_nfc_not_found)))
        // With NFC off, only the popup appears and no activity is started.
        assertNull(shadowOf(doors).nextStartedActivity)
    }
}

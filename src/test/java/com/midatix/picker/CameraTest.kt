/*
 * Drives the picker's CameraActivity under Robolectric and checks the result the activity finishes
 * with. Each test starts the activity through camera() after grant() has given it the camera,
 * audio and image permissions. CameraDevice delivers the picture or ends the recording, and
 * AppHost waits until the views show the expected state before anything is asserted.
 */
package com.midatix.picker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.midatix.picker.compressor.factory.EmptyCompressorFactory
import com.midatix.picker.picker.PickerResponse
import com.midatix.picker.ui.camera.CameraActivity
import com.midatix.picker.ui.camera.CameraFragment
import com.midatix.picker.ui.camera.CameraMode
import com.midatix.picker.ui.camera.CameraResponse
import com.norlebex.app.AppHost
import com.otaliastudios.cameraview.CameraDevice
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Mode
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * The picker's in-app camera: a photo taken and accepted, or pictures picked from the gallery
 * instead, handed back to the screen that opened it.
 */
@RunWith(RobolectricTestRunner::class)
class CameraTest {

    @Before
    fun grant() {
        // Every test opens the camera with these three permissions already held; none of the tests
        // covers a denial.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_IMAGES
        )
    }

    private fun camera(): Activity {
        // Starts CameraActivity with an EmptyCompressorFactory and returns only once ivPlay
        // exists, so each test finds the camera controls in place.
        val camera = AppHost.start(CameraActivity.getCallingIntent(RuntimeEnvironment.getApplication(), EmptyCompressorFactory()))
        AppHost.waitUntil { camera.findViewById<View>(R.id.ivPlay) != null }
        return camera
    }

    @Test
    fun aPhotoTakenAndAcceptedIsHandedBack() {
        val camera = camera()
        camera.findViewById<View>(R.id.ivPlay).performClick()
        // Builds a real 16×12 JPEG so that the saved file can be compared byte for byte with what
        // the camera delivered.
        val jpeg = ByteArrayOutputStream().also {
            Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }.toByteArray()
        // Delivers the JPEG as if the CameraView had captured it at 16×12. The test then waits for
        // the preview to appear.
        CameraDevice.takesPicture(camera.findViewById<CameraView>(R.id.camera), jpeg, 16, 12)
        AppHost.waitUntil { camera.findViewById<View>(R.id.clPreview).visibility == View.VISIBLE }

        // The accept button is found by its text among all the views in the window, not by an id.
        AppHost.all(camera.window.decorView)
            .first { it is TextView && it.text == camera.getString(R.string.picker_accept) }.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
        @Suppress("DEPRECATION")
        val photo = shadowOf(camera).resultIntent.getParcelableExtra<CameraResponse>(CameraFragment.EXTRA_RESULT_CAMERA)!!
        assertEquals(CameraMode.IMAGE, photo.type)
        // The file handed back must hold exactly the captured bytes; with the
        // EmptyCompressorFactory given in camera(), they reach it unchanged.
        assertTrue(File(photo.file.path!!).readBytes().contentEquals(jpeg))
        assertTrue(camera.isFinishing)
    }

    @Test
    fun aVideoWithFlashAndFacingSwitchedIsHandedBack() {
        val camera = camera()
        val view = camera.findViewById<CameraView>(R.id.camera)
        // Flash, facing and mode are switched through the screen's own controls. The wait below
        // checks that each change reached the CameraView.
        camera.findViewById<View>(R.id.ivFlash).performClick()
        camera.findViewById<View>(R.id.ivChangeCamera).performClick()
        // Tab 1 is the video mode, as the wait on Mode.VIDEO confirms.
        camera.findViewById<TabLayout>(R.id.modeSelection).let { it.selectTab(it.getTabAt(1)) }
        AppHost.waitUntil { view.flash == Flash.ON && view.facing == Facing.FRONT && view.mode == Mode.VIDEO }

        camera.findViewById<View>(R.id.ivPlay).performClick()
        // Ending the recording should bring up the preview, just as after a photo.
        CameraDevice.endsRecording(view)
        AppHost.waitUntil { camera.findViewById<View>(R.id.clPreview).visibility == View.VISIBLE }
        AppHost.all(camera.window.decorView)
            .first { it is TextView && it.text == camera.getString(R.string.picker_accept) }.performClick()
        @Suppress("DEPRECATION")
        val video = shadowOf(camera).resultIntent.getParcelableExtra<CameraResponse>(CameraFragment.EXTRA_RESULT_CAMERA)!!
        assertEquals(CameraMode.VIDEO, video.type)
        // For a video, only the existence of the file is checked, not its contents.
        assertTrue(File(video.file.path!!).exists())
    }

    @Test
    fun picturesPickedFromTheGalleryAreHandedBackInstead() {
        val camera = camera()
        // Choosing the gallery starts another activity for a result. Its intent is kept so that
        // the result can be delivered back to it.
        camera.findViewById<View>(R.id.ivPickFromGallery).performClick()
        var request: Intent? = null
        AppHost.waitUntil { request = shadowOf(camera).nextStartedActivityForResult?.intent; request != null }

        val picked = Uri.parse("content://media/external/images/media/7")
        // The picked Uri comes back as the result data, and the camera finishes with it in place
        // of a photo.
        shadowOf(camera).receiveResult(request!!, Activity.RESULT_OK, Intent().setData(picked))
        AppHost.waitUntil { camera.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
        @Suppress("DEPRECATION")
        val files = shadowOf(camera).resultIntent.getParcelableArrayListExtra<PickerResponse>(CameraFragment.EXTRA_PICKER_RESULT)!!
        // One picked picture gives one PickerResponse, whose providerUri is the picked Uri itself.
        assertEquals(listOf(picked), files.map { it.providerUri })
    }
}

/*
 * Exercises PickerViewModel's gallery and camera flows under Robolectric, hosted by HostActivity.
 * Each started activity is answered through shadowOf(activity).receiveResult, and results are read
 * from LiveData through awaitValue. Images picked from the gallery or captured are 2000×1000 and
 * must come back at 1080×540. The last test checks that, without the read permission, no picker is
 * started and a PickerError comes back.
 */
package com.midatix.picker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.midatix.picker.exception.PickerError
import com.midatix.picker.picker.PickerResponse
import com.midatix.picker.ui.PickerViewModel
import com.midatix.picker.util.showPhotoPopup
import com.midatix.zappbase.app.ui.context.ZappBaseActivity
import com.midatix.zappbase.app.ui.context.ZappBaseNavigator
import com.midatix.zappbase.domain.model.ResultObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * The picker through PickerViewModel, with the FilePickerProvider, permission requester and
 * activity tracking that the app's Koin modules provide, hosted by a base activity.
 */
@RunWith(RobolectricTestRunner::class)
class FilePickerProviderTest {

    /**
     * A minimal ZappBaseActivity from which the picker starts its requests; its navigator returns
     * no login intent.
     */
    class HostActivity : ZappBaseActivity() {
        override val navigator = object : ZappBaseNavigator(this) {
            override fun navigateToLogin(): Intent? = null
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: HostActivity

    @Before
    fun startHost() {
        val controller = Robolectric.buildActivity(HostActivity::class.java)
        // The theme is set on the built but not yet created activity, before setup() runs its
        // lifecycle.
        controller.get().setTheme(com.midatix.zappbase.R.style.Theme_Zappbase)
        activity = controller.setup().get()
    }

    /**
     * Idles the main looper every 10 ms until the LiveData has a value or ten seconds have passed.
     * On a timeout the value is still null, so the !! throws and the test fails.
     */
    private fun <T> awaitValue(result: androidx.lifecycle.LiveData<T>): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (result.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result.value!!
    }

    @Test
    fun pickedPhotoIsCopiedScaledDown() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val picked = File(app.cacheDir, "picked.png")
        // A 2000×1000 PNG written with ImageIO, so the scale-down can be measured against a known
        // size.
        ImageIO.write(BufferedImage(2000, 1000, BufferedImage.TYPE_INT_RGB), "png", picked)

        val result = PickerViewModel().getOnePhoto()
        // Idling lets the view model's request reach the host activity, which is where the test
        // reads the started intent.
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_PICK_IMAGES, request.intent.action)
        // The file Uri is returned as if the system picker had chosen it.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))

        val response: PickerResponse = (awaitValue(result) as ResultObject.SuccessObject).data
        assertEquals(Uri.fromFile(picked), response.providerUri)
        val copy = File(response.contentUri.path!!)
        // The response keeps the picked Uri as providerUri but points contentUri at a separate
        // copy of the file.
        assertTrue(copy.exists() && copy != picked)
        // inJustDecodeBounds reads only the size of the copy, without decoding the pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(copy.path, bounds)
        // Example: scaling 2000×1000 down to a width of 1080 keeps the 2:1 ratio, which gives a
        // height of 540.
        assertEquals(1080 to 540, bounds.outWidth to bounds.outHeight)
    }

    @Test
    fun photoPopupsCameraPhotoComesBackScaledDown() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val photo = MutableLiveData<Uri>()
        showPhotoPopup(activity, PickerViewModel(), "Photo", "", { photo.value = it })
        shadowOf(Looper.getMainLooper()).idle()
        // The popup's camera option is found in whichever fragment shows a dialog that contains
        // ivCamera.
        activity.supportFragmentManager.fragments.firstNotNullOf { (it as? DialogFragment)?.dialog?.findViewById<View>(R.id.ivCamera) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.action)
        // The camera app writes the photo where the picker asked.
        @Suppress("DEPRECATION")
        app.contentResolver.openOutputStream(request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!.use {
            ImageIO.write(BufferedImage(2000, 1000, BufferedImage.TYPE_INT_RGB), "jpg", it)
        }
        // A capture returns no data; the photo is read from the output Uri that the request
        // carried.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)

        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // The callback's Uri points to the scaled file, so the 2000×1000 photo must come back as
        // 1080×540 here too.
        BitmapFactory.decodeFile(awaitValue(photo).path, bounds)
        assertEquals(1080 to 540, bounds.outWidth to bounds.outHeight)
    }

    @Test
    fun deniedGalleryPermissionEndsInPickerErrorNamingMediaImages() {
        // No permission is granted in this test, so the read request is denied.
        val result = PickerViewModel().getOnePhoto()
        val error = (awaitValue(result) as ResultObject.ErrorObject).t
        assertTrue(error is PickerError)
        // The message is a fixed prefix followed by the name of the denied permission.
        assertEquals("Permisos rechazados: ${Manifest.permission.READ_MEDIA_IMAGES}", error.message)
        // No activity is started once the permission has been refused.
        assertEquals(null, shadowOf(activity).nextStartedActivityForResult)
    }
}

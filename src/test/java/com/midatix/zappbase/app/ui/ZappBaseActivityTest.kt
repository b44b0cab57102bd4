/*
 * Drives ZappBaseActivity's error handling through a real WebViewActivity under Robolectric. Each
 * test starts the activity, passes an exception to onError and reads the resulting CustomDialog
 * popup after draining the main looper. One test also checks that the loading overlay frmProgress
 * is shown by showLoadingBlocking and hidden again by onError. The other checks that a timeout
 * maps to the app's generic error title and no-internet message.
 */
package com.midatix.zappbase.app.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.midatix.zappbase.R
import com.midatix.zappbase.app.ui.dialog.CustomDialog
import com.midatix.zappbase.app.ui.webview.WebViewActivity
import com.midatix.zappbase.data.exception.ShowMessageException
import com.midatix.zappwebservices.exception.MTimeoutException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * ZappBaseActivity's loading overlay and error popups, hosted by the library's WebViewActivity.
 */
@RunWith(RobolectricTestRunner::class)
class ZappBaseActivityTest {

    /**
     * A fresh activity per call, set up through create, start and resume, with a blank page so no
     * network is needed.
     */
    private fun startActivity(): WebViewActivity {
        val intent = WebViewActivity.getCallingIntent(
            RuntimeEnvironment.getApplication(), "Web", "about:blank", hashMapOf(), false
        )
        return Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
    }

    private fun shownPopup(activity: WebViewActivity): View {
        // The popup is added through a fragment transaction, so the looper must run before the
        // fragment and its view exist.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<CustomDialog>().single().requireView()
    }

    @Test
    fun showMessageErrorHidesOverlayAndShowsItsMessage() {
        val activity = startActivity()
        val overlay = activity.findViewById<View>(R.id.frmProgress)
        // The overlay starts hidden, so the VISIBLE check below can only pass through
        // showLoadingBlocking.
        assertEquals(View.GONE, overlay.visibility)

        activity.showLoadingBlocking()
        assertEquals(View.VISIBLE, overlay.visibility)

        // ShowMessageException carries the message first and the title second, as the popup's
        // title and message fields show below.
        activity.onError(ShowMessageException("Your card has expired", "Payment"))

        assertEquals(View.GONE, overlay.visibility)
        val popup = shownPopup(activity)
        assertEquals("Payment", popup.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Your card has expired", popup.findViewById<TextView>(R.id.tvMessage).text.toString())
    }

    @Test
    fun timeoutShowsNoInternetPopup() {
        val activity = startActivity()

        activity.onError(MTimeoutException())

        val popup = shownPopup(activity)
        // Compared through getString so the test holds under any locale's translation.
        assertEquals(activity.getString(R.string.error), popup.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(activity.getString(R.string.no_internet), popup.findViewById<TextView>(R.id.tvMessage).text.toString())
    }
}

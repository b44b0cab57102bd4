/*
 * Shows CustomDialog inside a WebViewActivity run by Robolectric and reads the dialog's own views
 * to check what the builder produced. Each test builds a dialog, shows it through the activity's
 * fragment manager and then drains the main looper so the fragment transaction runs and the view
 * exists. The first test goes through the concrete Builder with two buttons and checks a click's
 * callback and dismissal. The second goes through the CustomDialogBuilder interface with buttons
 * hidden and a caller-supplied content view.
 */
package com.midatix.zappbase.app.ui

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.midatix.zappbase.R
import com.midatix.zappbase.app.ui.dialog.CustomDialog
import com.midatix.zappbase.app.ui.dialog.util.CustomDialogBuilder
import com.midatix.zappbase.app.ui.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomDialogTest {

    /**
     * JUnit creates a new instance of the class for each test, so every test gets a freshly set-up
     * activity with an empty fragment manager.
     */
    private val activity = Robolectric.buildActivity(
        WebViewActivity::class.java,
        WebViewActivity.getCallingIntent(RuntimeEnvironment.getApplication(), "Web", "about:blank", hashMapOf(), false)
    ).setup().get()

    /**
     * show() commits its fragment transaction later on the main looper. Idling runs it so that
     * requireView() has a view to return.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun shownDialogs() = activity.supportFragmentManager.fragments.filterIsInstance<CustomDialog>()

    @Test
    fun showsTitleMessageAndButtonsAndCallsBack() {
        val clicks = mutableListOf<String>()
        CustomDialog.Builder(activity)
            .setTitle("Leave the group?")
            .setMessage("Your changes are not saved")
            .setPositiveButton("Keep editing") { clicks += "positive" }
            .setNegativeButton("Leave") { clicks += "negative" }
            .build()
            .show(activity.supportFragmentManager, null)
        idle()

        // single() fails if no dialog or more than one is attached, which also guards against a
        // duplicate show.
        val view = shownDialogs().single().requireView()
        assertEquals("Leave the group?", view.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Your changes are not saved", view.findViewById<TextView>(R.id.tvMessage).text.toString())
        val buttons = view.findViewById<android.view.ViewGroup>(R.id.llButtons)
        assertEquals(View.VISIBLE, buttons.visibility)
        // The row is expected to hold the negative button first and the positive second, whatever
        // order the builder calls came in.
        val negative = buttons.getChildAt(0) as Button
        val positive = buttons.getChildAt(1) as Button
        assertEquals("Leave", negative.text.toString())
        assertEquals("Keep editing", positive.text.toString())

        // After the click, the looper is idled so the dismissal's fragment transaction runs before
        // the list of shown dialogs is checked.
        negative.performClick()
        idle()

        // Only the negative callback ran, and the dialog is gone from the fragment manager.
        assertEquals(listOf("negative"), clicks)
        assertTrue(shownDialogs().isEmpty())
    }

    @Test
    fun builderInterfaceHidesButtonsAndShowsTheGivenView() {
        // Typed as the interface, so only the interface's methods are used and
        // buildAsCustomDialogable returns the interface view of the dialog.
        val builder: CustomDialogBuilder = CustomDialog.Builder(activity)
        val dialog = builder.setTitle("Pick a photo").setMessage("Camera or gallery").isCancelable(true)
            .hideButtons().buildAsCustomDialogable()
        val content = TextView(activity).apply { text = "content" }
        // The content view is set before show. The test expects it to end up as a direct child of
        // flDialog once the view is created.
        dialog.setView(content)
        dialog.asDialogFragment().show(activity.supportFragmentManager, null)
        idle()

        val view = shownDialogs().single().requireView()
        assertEquals(View.GONE, view.findViewById<View>(R.id.llButtons).visibility)
        // With buttons hidden and cancelable set, the close icon stays visible, so the dialog can
        // still be dismissed.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.ivClose).visibility)
        assertSame(view.findViewById<View>(R.id.flDialog), content.parent)
    }
}

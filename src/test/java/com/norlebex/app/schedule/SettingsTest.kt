/*
 * Signs in and opens settings-area screens through the app's Navigator, resolved from Koin,
 * against one backend shared by the whole class. Because the server lives as long as the class,
 * what one test changes stays in place for the next. The account deletion and the password change
 * sign in with accounts other than the default one. popupTexts waits for a CustomDialog and reads
 * its texts, which is how failed calls and form errors are checked. Two tests check beyond the UI:
 * one fetches from the backend over HTTP the page a web view loaded, and one decodes the card's
 * barcode bitmap with ZXing.
 */
package com.norlebex.app.schedule

import android.app.Activity
import android.os.Looper
import android.graphics.Bitmap
import android.net.Uri
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.android.material.tabs.TabLayout
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.norlebex.app.AppHost
import com.norlebex.app.LoginTest
import com.norlebex.app.R
import com.norlebex.app.jobs.JobsTest
import com.norlebex.app.social.tapInDialog
import com.norlebex.app.social.viewWithText
import com.norlebex.app.ui.Navigator
import com.norlebex.app.ui.login.LoginActivity
import com.norlebex.app.ui.schedule.detail.ScheduleDetailActivity
import com.norlebex.app.ui.webview.WebViewActivity
import com.midatix.zappbase.app.ui.dialog.CustomDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/**
 * The notification centre, printers, the digital card, the settings and the password change,
 * opened as the app opens them once signed in, on the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * Class-wide server, started once before all tests and stopped after them. Server-side changes
     * made by one test in this class are therefore seen by the later ones.
     */
    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = AppHost.startBackend()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /** Signs in and opens the screen the navigator's intent names. */
    private fun open(email: String = LoginTest.EMAIL, password: String = LoginTest.PASSWORD, intent: Navigator.() -> android.content.Intent): Activity {
        // The activity login returns is not used. The screen is started directly from the
        // Navigator intent, without going through the main menu.
        AppHost.login(email, password)
        // intent is a lambda with Navigator as its receiver, so a caller writes {
        // navigateToConfig() } and it runs against the Koin-provided Navigator.
        return AppHost.start(KoinJavaComponent.get<Navigator>(Navigator::class.java).intent())
    }

    private fun popupTexts(activity: Activity): List<String> {
        val manager = (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager
        AppHost.waitUntil { manager.fragments.any { it is CustomDialog } }
        // When several CustomDialogs are present, the last one is read. This makes a later popup's
        // texts the ones returned, not an earlier one's.
        return AppHost.texts(manager.fragments.filterIsInstance<CustomDialog>().last().requireView())
    }

    @Test
    fun notificationTabsPageAndOpenTheirLink() {
        val screen = open { navigateToNotification() }
        val list = screen.findViewById<RecyclerView>(R.id.recyclerview)
        // The wait ends once the first tab's rows are bound and one title starts with the expected
        // text.
        AppHost.waitUntil { AppHost.texts(list).any { it.startsWith("Timetable change") } }

        val tabs = screen.findViewById<TabLayout>(R.id.tlTabs)
        tabs.getTabAt(1)!!.select()
        // The second tab must hold exactly two rows, one of them a friendship request.
        AppHost.waitUntil { list.childCount == 2 && AppHost.texts(list).any { it.startsWith("New friendship request") } }
        tabs.getTabAt(0)!!.select()
        AppHost.waitUntil { AppHost.texts(list).any { it.startsWith("Library open 24 hours") } }

        // An alert with no link opens nothing; an article's alert opens its detail.
        list.getChildAt(0).performClick()
        // This wait gives the click on the first row time to be handled before checking that
        // nothing was started.
        AppHost.waitUntil { list.getChildAt(1) != null }
        assertNull(shadowOf(screen).peekNextStartedActivity())
        list.getChildAt(1).performClick()
        assertTrue(AppHost.waitNext(screen) is ScheduleDetailActivity)
    }

    @Test
    fun aFailedPageOfAlertsIsAskedForAgainOnTheNextScroll() {
        // Tells the server to fail the next page=2 request, so the first page loads and the next
        // one does not.
        server.failNext("page=2")
        val screen = open { navigateToNotification() }
        val list = screen.findViewById<RecyclerView>(R.id.recyclerview)
        // The first page holds ten items. Scrolling to the last one asks for the second page, and
        // its failure shows a popup, which popupTexts waits for.
        AppHost.waitUntil { list.adapter!!.itemCount == 10 }
        list.scrollToPosition(9)
        popupTexts(screen)
        // Scrolling away and idling the main looper lets the list settle. Scrolling back to the
        // end then asks for page 2 again, which now succeeds and adds an eleventh item.
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        list.scrollToPosition(9)
        AppHost.waitUntil { list.adapter!!.itemCount == 11 }
    }

    @Test
    fun printersShowBalancePagesAndCard() {
        // Printers is reached as a widget through JobsTest.openWidget rather than through the
        // Navigator.
        val screen = JobsTest.openWidget("Printers")
        // The values arrive after the screen opens, so the test waits for the balance before
        // reading all three as shown strings.
        AppHost.waitUntil { screen.findViewById<TextView>(R.id.tvBalance).text.isNotEmpty() }
        assertEquals("4.35", screen.findViewById<TextView>(R.id.tvBalance).text.toString())
        assertEquals("87", screen.findViewById<TextView>(R.id.tvTotalPages).text.toString())
        assertEquals("PRN-240117", screen.findViewById<TextView>(R.id.tvCardNumber).text.toString())
    }

    @Test
    fun trackerTermsAndRefundPagesAreServed() {
        // The cast is needed because viewWithText takes a FragmentActivity.
        val screen = open { navigateToConfig() } as FragmentActivity
        for (title in listOf(R.string.tracker_use, R.string.tos, R.string.refund_policy)) {
            // Each title is a TextView inside a clickable parent. Walking up the parent chain
            // finds the first view with a click listener, which is the title itself if it has one.
            generateSequence(viewWithText(screen, screen.getString(title))) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
            val page = AppHost.next(screen) as WebViewActivity
            AppHost.waitUntil { AppHost.all(page.window.decorView).any { it is WebView } }
            // The page is checked through the URL the WebView was told to load. The Robolectric
            // shadow records this URL instead of rendering the page.
            val url = Uri.parse(shadowOf(AppHost.firstOf<WebView>(page.window.decorView)).lastLoadedUrl)
            // Only the path is kept. It is resolved against the test server's base URL and fetched
            // directly, to confirm the server answers with status 200 and HTML; the path serves as
            // the assertion message.
            val answer = URL(URL(server.baseUrl), url.path).openConnection() as HttpURLConnection
            assertEquals(url.path, 200, answer.responseCode)
            assertTrue(answer.contentType.startsWith("text/html"))
        }
    }

    @Test
    fun carnetDrawsTheStudentCodeAsABarcode() {
        val screen = open { navigateToCarnet() }
        val image = screen.findViewById<ImageView>(R.id.ivCodebar)
        // The image holds a BitmapDrawable only once the code has been drawn, so the test waits
        // for that before reading pixels.
        AppHost.waitUntil { image.drawable is BitmapDrawable }
        val bitmap: Bitmap = (image.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // The ARGB pixels go to ZXing as a luminance source. The decoded text must equal the
        // signed-in student's code.
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        assertEquals("LM24A", MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text)
    }

    @Test
    fun settingsSwitchGoogleFitAndPushThenLogOut() {
        val screen = open { navigateToConfig() }
        // Google Fit asks for the Google permission first; cancelled, a popup says no Google
        // account signed in; once granted the switch turns on.
        val access = screen.findViewById<View>(R.id.btnGoogleAccess)
        // A cancelled result from the sign-in request must show the no-account popup and must not
        // offer a sign-up button.
        assertTrue(access.isShown)
        access.performClick()
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivity, Activity.RESULT_CANCELED, null)
        val popup = popupTexts(screen)
        assertTrue(screen.getString(R.string.no_login_account) in popup && screen.getString(R.string.login_sign_up) !in popup)
        // The second attempt is answered with RESULT_OK and no data. After that the switch is on
        // and the access button is hidden.
        access.performClick()
        val signIn = shadowOf(screen).nextStartedActivity
        shadowOf(screen).receiveResult(signIn, Activity.RESULT_OK, null)
        val fit = screen.findViewById<CompoundButton>(R.id.swGoogleFit)
        AppHost.waitUntil { fit.isChecked && !access.isShown }

        val push = screen.findViewById<CompoundButton>(R.id.swNotifications)
        // Push notifications start switched on. Turning them off waits until the progress overlay
        // is gone, so the save has finished before the screen is reopened.
        AppHost.waitUntil { push.isChecked }
        push.performClick()
        AppHost.waitUntil { !push.isChecked && !screen.findViewById<View>(R.id.frmProgress).isShown }

        // Opened again, the screen shows what was stored; Google Fit then turns off.
        val again = AppHost.start(KoinJavaComponent.get<Navigator>(Navigator::class.java).navigateToConfig())
        // A second instance of the config screen shows the stored state: the fitness switch on,
        // and push off as set above.
        val fitAgain = again.findViewById<CompoundButton>(R.id.swGoogleFit)
        AppHost.waitUntil { fitAgain.isChecked }
        assertFalse(again.findViewById<CompoundButton>(R.id.swNotifications).isChecked)
        fitAgain.performClick()
        AppHost.waitUntil { !fitAgain.isChecked }

        // Logging out leads to the login screen.
        again.findViewById<View>(R.id.tvLogout).performClick()
        assertTrue(AppHost.waitNext(again) is LoginActivity)
    }

    @Test
    fun deletingTheAccountEndsTheSession() {
        // Uses an account other than the default one the other tests sign in with, so deleting it
        // leaves the default account in place.
        val screen = open("pablo.ruiz@campus.example", "Pablo2024") { navigateToConfig() }
        screen.findViewById<View>(R.id.tvDeleteAccount).performClick()
        // The cast is needed because open returns a plain Activity.
        tapInDialog<CustomDialog>(screen as androidx.fragment.app.FragmentActivity, screen.getString(R.string.accept))
        assertTrue(AppHost.waitNext(screen) is LoginActivity)
    }

    @Test
    fun changePasswordRefusesEmptyOrDifferentFields() {
        // Another account again, so changing its password leaves the default login as it was.
        val screen = open("ana.gomez@campus.example", "Ana2024") { navigateToChangePassword() }
        fun type(id: Int, text: String) { screen.findViewById<TextView>(id).text = text }
        // With the repeat field still empty, saving shows the required-fields popup.
        type(R.id.etCurrentPassword, "Ana2024")
        type(R.id.etNewPassword, "Ana2025!")
        screen.findViewById<View>(R.id.btnSave).performClick()
        assertTrue(popupTexts(screen).contains(screen.getString(R.string.must_complete_required_fields)))

        // A repeat that differs from the new password shows different_passwords.
        type(R.id.etRepeatNewPassword, "Ana2026!")
        screen.findViewById<View>(R.id.btnSave).performClick()
        assertTrue(popupTexts(screen).contains(screen.getString(R.string.different_passwords)))

        // This check runs inside waitUntil because popupTexts returns the last dialog. That dialog
        // can still be the earlier error until the success popup appears.
        type(R.id.etRepeatNewPassword, "Ana2025!")
        screen.findViewById<View>(R.id.btnSave).performClick()
        AppHost.waitUntil { popupTexts(screen).contains(screen.getString(R.string.password_changed)) }
    }
}

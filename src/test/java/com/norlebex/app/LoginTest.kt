/*
 * Runs the app's login flows end to end under Robolectric against the local backend replacement,
 * from the launcher intent onward. Each test launches the splash, waits for the login options,
 * then either fills the e-mail form or drives a partner sign-in sheet, and follows started intents
 * with AppHost until MainActivity or another expected screen appears. Partner sign-in is done by
 * posting the partner's form directly over HTTP. The response is then handed to the sheet's
 * WebViewClient as a web view would hand it over. One backend serves the whole class, and saved
 * sessions carry over between launches within a test.
 */
package com.norlebex.app

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.google.firebase.database.FirebaseDatabase
import com.norlebex.app.ui.login.LoginSAMLWebViewFragment
import com.norlebex.app.ui.login.LoginSSOWebViewFragment
import com.norlebex.app.ui.login.tos.TosActivity
import com.norlebex.app.ui.login.userpass.UserPassLoginActivity
import com.norlebex.app.ui.main.MainActivity
import com.norlebex.app.ui.notification.NotificationActivity
import com.norlebex.domain.model.NotificationModel.DeepLinkType
import com.midatix.zappbase.app.ui.dialog.CustomDialog
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/**
 * The start and the ways to log in, from the launcher, against the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * The backend is shared by every test in the class: it is started once before the first test
     * and stopped after the last.
     */
    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = AppHost.startBackend()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()

        /**
         * Also used by MainTest to sign in. This account is expected to go straight to main,
         * without the terms screen.
         */
        const val EMAIL = "laura.martin@campus.example"
        const val PASSWORD = "Campus2024"
    }

    @Test
    fun splashSignsInWithTheSavedSessionAndFollowsThePushLink() {
        // The first login saves a session, so the second launch below can sign in without the
        // form.
        assertTrue(AppHost.login(EMAIL, PASSWORD) is MainActivity)

        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val push = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            .putExtra(DeepLinkType.DEEPLINK_PARAM, DeepLinkType.NOTIFICATION.id)
        val splash = AppHost.start(push)
        var first: Intent? = null
        // The splash is expected to start two activities. The first is awaited here and the second
        // is then taken from the same queue without waiting.
        AppHost.waitUntil { first = shadowOf(splash).nextStartedActivity; first != null }
        // Main with the link's screen on top, started together.
        val started = setOf(first!!.component!!.className, shadowOf(splash).nextStartedActivity.component!!.className)
        assertEquals(setOf(MainActivity::class.java.name, NotificationActivity::class.java.name), started)
    }

    @Test
    fun emailLoginChecksTheFieldsThenOpensMain() {
        val login = AppHost.launch()
        AppHost.waitUntil { login.findViewById<View>(R.id.llLoginOptions).visibility == View.VISIBLE }
        login.findViewById<View>(R.id.btnLoginEmail).performClick()
        val form = AppHost.next(login) as UserPassLoginActivity

        // An address without a domain and an empty password must each get a field error and must
        // not start any activity.
        form.findViewById<TextView>(R.id.etEmail).text = "laura.martin"
        form.findViewById<View>(R.id.btnLogin).performClick()
        assertNotNull(form.findViewById<TextView>(R.id.etEmail).error)
        assertNotNull(form.findViewById<TextView>(R.id.etPassword).error)
        assertNull(shadowOf(form).nextStartedActivity)

        form.findViewById<TextView>(R.id.etEmail).text = EMAIL
        form.findViewById<TextView>(R.id.etPassword).text = PASSWORD
        form.findViewById<View>(R.id.btnLogin).performClick()
        assertTrue(AppHost.waitNext(form) is MainActivity)
    }

    @Test
    fun ldapLoginOpensMain() {
        assertTrue(AppHost.login(EMAIL, PASSWORD, ldap = true) is MainActivity)
    }

    @Test
    fun wrongPasswordShowsTheServersError() {
        val login = AppHost.launch()
        AppHost.waitUntil { login.findViewById<View>(R.id.llLoginOptions).visibility == View.VISIBLE }
        login.findViewById<View>(R.id.btnLoginEmail).performClick()
        val form = AppHost.next(login) as FragmentActivity
        form.findViewById<TextView>(R.id.etEmail).text = EMAIL
        form.findViewById<TextView>(R.id.etPassword).text = "wrong"
        form.findViewById<View>(R.id.btnLogin).performClick()
        // A rejected login shows the server's error as a CustomDialog and stays on the form; the
        // wait times out if no dialog appears.
        AppHost.waitUntil { form.supportFragmentManager.fragments.any { it is CustomDialog } }
        assertNull(shadowOf(form).nextStartedActivity)
    }

    /** The partner's sign-in page, filled in as the user would in the web view. */
    private fun signInOnPartnerPage(formUrl: String): HttpURLConnection =
        (URL(formUrl).openConnection() as HttpURLConnection).apply {
            // Redirects are not followed, so the SSO test can read the redirect's Location header
            // itself.
            instanceFollowRedirects = false
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            // Form-encoded body; %40 is the encoded @ of the e-mail address.
            outputStream.use { it.write("email=laura.martin%40campus.example&password=$PASSWORD".toByteArray()) }
        }

    /**
     * Returns the login activity with the sheet's web view. It waits until the fragment of the
     * given type exists and has a view, because the sheet is added through a fragment transaction.
     */
    private fun openPartnerSheet(button: Int, type: Class<*>): Pair<Activity, WebView> {
        val login = AppHost.launch() as FragmentActivity
        AppHost.waitUntil { login.findViewById<View>(R.id.llLoginOptions).visibility == View.VISIBLE }
        login.findViewById<View>(button).performClick()
        AppHost.waitUntil { login.supportFragmentManager.fragments.any { type.isInstance(it) && it.view != null } }
        val sheet = login.supportFragmentManager.fragments.first { type.isInstance(it) }
        // The web view id comes from the zappbase library's R, since the sheet's layout is defined
        // there.
        return login to sheet.requireView().findViewById(com.midatix.zappbase.R.id.webView)
    }

    @Test
    fun ssoLoginHandsTheCodeBackAndOpensMain() {
        val (login, webView) = openPartnerSheet(R.id.btnLoginSso, LoginSSOWebViewFragment::class.java)
        // The sheet must have loaded the backend's OAuth page, under pub/oauth/ of its base URL.
        val page = shadowOf(webView).lastLoadedUrl
        assertTrue(page.startsWith(server.baseUrl + "pub/oauth/"))

        val redirect = signInOnPartnerPage(page).getHeaderField("Location")
        // A minimal main-frame redirect request, as the web view would report when the partner
        // sends it to the redirect address.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(redirect)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // Handing the redirect to the app's client lets it take the code from the URL. Only the
        // following start of MainActivity is checked, not the return value.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request)
        assertTrue(AppHost.waitNext(login) is MainActivity)
    }

    @Test
    fun samlLoginHandsTheAnswerBackAndOpensMain() {
        val (login, webView) = openPartnerSheet(R.id.btnLoginSaml, LoginSAMLWebViewFragment::class.java)
        val page = shadowOf(webView).lastLoadedUrl
        // The body of the partner's response is the answer the SAML sheet expects to read from the
        // page.
        val answer = signInOnPartnerPage(page).inputStream.bufferedReader().readText()

        // Finishing the page makes the client evaluate the body text, which the next line checks
        // before answering that evaluation.
        shadowOf(webView).webViewClient.onPageFinished(webView, page)
        assertEquals("document.body.innerText", shadowOf(webView).lastEvaluatedJavascript)
        // The web view hands the page text, here ending with a line break, back as a JSON string literal.
        shadowOf(webView).lastEvaluatedJavascriptCallback.onReceiveValue(JSONObject.quote(answer + "\n"))
        assertTrue(AppHost.waitNext(login) is MainActivity)
    }

    @Test
    fun newUserAcceptsTheTermsThenOpensMain() {
        // This account has not accepted the terms, so login ends on TosActivity instead of main.
        val tos = AppHost.login("sofia.navarro@campus.example", "Sofia2024")
        assertTrue(tos is TosActivity)
        assertEquals(tos.getString(R.string.legal_warning), tos.findViewById<TextView>(R.id.title).text.toString())

        tos.findViewById<View>(R.id.btnAcceptTos).performClick()
        assertTrue(AppHost.waitNext(tos) is MainActivity)
        // Accepted: the next start signs in with the saved session and goes straight to main.
        val splash = AppHost.launch()
        assertTrue(AppHost.waitNext(splash) is MainActivity)
    }

    @Test
    fun newerPublishedVersionShowsTheUpdatePopup() {
        AppHost.login(EMAIL, PASSWORD)
        // Publishes version 3 with a store address in the admin data. The finally block removes it
        // again so later launches are not blocked.
        val config = FirebaseDatabase.getInstance().reference.child("admindata").child("labasad")
        config.setValue(mapOf("versionandroid" to 3L, "urlandroid" to "https://store.example/app"))
        try {
            val splash = AppHost.launch() as FragmentActivity
            AppHost.waitUntil { splash.supportFragmentManager.fragments.any { it is CustomDialog && it.view != null } }
            val popup = splash.supportFragmentManager.fragments.first { it is CustomDialog }.requireView()
            assertTrue(AppHost.texts(popup).contains(splash.getString(R.string.must_update_app)))
            // With the update popup up, the splash must not move on to any other screen.
            assertNull(shadowOf(splash).nextStartedActivity)
        } finally {
            config.removeValue()
        }
    }
}

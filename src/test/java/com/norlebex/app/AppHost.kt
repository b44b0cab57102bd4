package com.norlebex.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import com.norlebex.data.repository.rest.config.ConfigurationRestClientImpl
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * What Android does for the app under Robolectric: starts the activities it asks for (activity
 * aliases resolved through the manifest) and runs the main looper while the app's background work
 * finishes. The backend replacement from stubs/ runs on this machine and the app's base URL
 * setting points at it.
 */
object AppHost {

    fun startBackend(): BackendServer = BackendServer.start(0).also {
        System.setProperty(ConfigurationRestClientImpl.BASE_URL_PROPERTY, it.baseUrl)
    }

    /** The launcher activity, through the launcher intent. */
    fun launch(): Activity {
        val context = RuntimeEnvironment.getApplication()
        return start(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
    }

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity {
        val context = RuntimeEnvironment.getApplication()
        val info = context.packageManager.resolveActivity(intent, 0)!!.activityInfo
        val name = info.targetActivity ?: info.name
        return Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
    }

    /** The next activity the given one started, started as Android would, or null. */
    fun next(from: Activity): Activity? = take(from)?.let { start(it) }

    /** The next intent the activity started; one started for a result leaves that queue too. */
    private fun take(from: Activity): Intent? = shadowOf(from).nextStartedActivity?.also { started ->
        val forResult = shadowOf(from).peekNextStartedActivityForResult()
        if (forResult != null && forResult.intent.filterEquals(started)) shadowOf(from).nextStartedActivityForResult
    }

    /**
     * Runs the main looper until the condition holds (the app's calls go to the server); its clock
     * moves on with the waiting, so animations and delayed work end.
     */
    fun waitUntil(timeoutMs: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(25)
        }
    }

    /** Waits for the activity to start another one and starts it. */
    fun waitNext(from: Activity): Activity {
        var started: Intent? = null
        waitUntil { started = take(from); started != null }
        return start(started!!)
    }

    /** Signs in through the login screens with e-mail and password; returns the next screen. */
    fun login(email: String, password: String, ldap: Boolean = false): Activity {
        val login = launch()
        waitUntil { login.findViewById<View>(R.id.llLoginOptions).visibility == View.VISIBLE }
        login.findViewById<View>(if (ldap) R.id.btnLoginLdap else R.id.btnLoginEmail).performClick()
        val form = next(login)!!
        form.findViewById<TextView>(R.id.etEmail).text = email
        form.findViewById<TextView>(R.id.etPassword).text = password
        form.findViewById<View>(R.id.btnLogin).performClick()
        return waitNext(form)
    }

    /** The first view of the given type under the given one. */
    inline fun <reified T : View> firstOf(view: View): T = all(view).filterIsInstance<T>().first()

    fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    /** The texts shown on the activity's window, top to bottom. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}

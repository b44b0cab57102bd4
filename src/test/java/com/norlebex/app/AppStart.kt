package com.norlebex.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.norlebex.app.ui.login.LoginActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start command (README): Robolectric stands for Android. It starts the backend
 * replacement from stubs/ on this machine, launches the app through its launcher intent (the
 * Application from the manifest first), prints the texts on the screen and saves a screenshot in
 * target/app-start.png. Run: mvn -B -ntp test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val server = AppHost.startBackend()
        println("Backend replacement on ${server.baseUrl}")
        try {
            var activity = AppHost.launch()
            // The splash ends on the login options, or on the next screen with a saved session.
            AppHost.waitUntil {
                activity !is LoginActivity || activity.findViewById<View>(R.id.llLoginOptions).visibility == View.VISIBLE
            }
            (AppHost.next(activity))?.let { activity = it }
            AppHost.waitUntil(5_000) { true }

            println("Screen: ${activity.javaClass.simpleName}")
            AppHost.texts(activity).forEach { println("  $it") }

            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val file = File("target/app-start.png")
            file.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${file.absolutePath}")
        } finally {
            server.stop()
        }
    }
}

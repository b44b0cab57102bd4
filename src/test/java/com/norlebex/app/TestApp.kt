package com.norlebex.app

import android.os.Looper
import java.lang.reflect.Method
import java.nio.file.Files
import java.nio.file.Paths
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.TestLifecycleApplication

/**
 * The app's Application for tests (Robolectric picks "Test" + the manifest's class): Robolectric
 * creates the Application anew for every test in one process, so the previous test's Koin is
 * stopped before App starts its own. As Android does when it starts an app, java.io.tmpdir is the
 * app's cache dir: the JVM reads it once, so it names a link that each test's app points at its
 * own cache dir. When a test ends, the app's background calls still running answer on the main
 * looper then, not in the next test's start.
 */
class TestApp : App(), TestLifecycleApplication {
    override fun onCreate() {
        stopKoin()
        val tmpdir = Paths.get("target", "app-tmpdir").toAbsolutePath()
        Files.deleteIfExists(tmpdir)
        Files.createSymbolicLink(tmpdir, cacheDir.toPath())
        System.setProperty("java.io.tmpdir", tmpdir.toString())
        super.onCreate()
    }

    override fun beforeTest(method: Method) {}

    override fun prepareTest(test: Any) {}

    override fun afterTest(method: Method) {
        val end = System.currentTimeMillis() + 5_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val busy = Thread.getAllStackTraces().keys.any { it.name.startsWith("Rx") && it.state == Thread.State.RUNNABLE }
            if (!busy || System.currentTimeMillis() > end) break
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}

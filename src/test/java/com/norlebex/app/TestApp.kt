package com.norlebex.app

import java.nio.file.Files
import java.nio.file.Paths
import org.koin.core.context.stopKoin

/**
 * The app's Application for tests (Robolectric picks "Test" + the manifest's class): Robolectric
 * creates the Application anew for every test in one process, so the previous test's Koin is
 * stopped before App starts its own. As Android does when it starts an app, java.io.tmpdir is the
 * app's cache dir: the JVM reads it once, so it names a link that each test's app points at its
 * own cache dir.
 */
class TestApp : App() {
    override fun onCreate() {
        stopKoin()
        val tmpdir = Paths.get("target", "app-tmpdir").toAbsolutePath()
        Files.deleteIfExists(tmpdir)
        Files.createSymbolicLink(tmpdir, cacheDir.toPath())
        System.setProperty("java.io.tmpdir", tmpdir.toString())
        super.onCreate()
    }
}

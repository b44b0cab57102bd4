package com.norlebex.app

import org.koin.core.context.stopKoin

/**
 * The app's Application for tests (Robolectric picks "Test" + the manifest's class): Robolectric
 * creates the Application anew for every test in one process, so the previous test's Koin is
 * stopped before App starts its own.
 */
class TestApp : App() {
    override fun onCreate() {
        stopKoin()
        super.onCreate()
    }
}

/*
 * Signs in through the login screens against a local backend and checks what MainActivity shows.
 * The tests cover its bottom menu, the home feed and weather, and the personal area's widgets.
 * Each test logs in again with LoginTest's account, then waits with AppHost for the fragment in
 * flMain or its lists to fill, because data arrives asynchronously from the backend. Before
 * logging in, the weather test grants location permissions and simulates a location, so the app
 * finds a last known place. The backend is started once for the class and shared by all its tests.
 */
package com.norlebex.app

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.norlebex.app.ui.home.HomeEinaFragment
import com.norlebex.app.ui.main.MainActivity
import com.norlebex.app.ui.main.MainMenuOptions
import com.norlebex.app.ui.profile.PersonalAreaFragment
import com.norlebex.app.ui.profile.widgets.grades.GradesActivity
import com.norlebex.app.ui.schedule.ScheduleFragment
import com.norlebex.app.ui.schedule.detail.ScheduleDetailActivity
import com.norlebex.app.ui.social.SocialFragment
import com.norlebex.app.ui.sportactivity.list.SportActivityListFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The main screen, its home and the personal area, signed in through the login screens.
 */
@RunWith(RobolectricTestRunner::class)
class MainTest {

    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = AppHost.startBackend()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * Each call logs in anew through launcher, options and form, and fails with a cast error if
     * login ends anywhere but main.
     */
    private fun main() = AppHost.login(LoginTest.EMAIL, LoginTest.PASSWORD) as MainActivity

    /**
     * The fragment currently in the main container; null before the first one is added.
     */
    private fun MainActivity.shown() = supportFragmentManager.findFragmentById(R.id.flMain)

    @Test
    fun menuShowsEachOptionsScreen() {
        val main = main()
        AppHost.waitUntil { main.shown() is HomeEinaFragment }
        val menu = main.findViewById<BottomNavigationView>(R.id.bnvMain)
        // mapOf keeps insertion order, so the options are clicked in this order, ending back on
        // home.
        val expected = mapOf(
            MainMenuOptions.SCHEDULE to ScheduleFragment::class.java,
            MainMenuOptions.SOCIAL to SocialFragment::class.java,
            MainMenuOptions.ACTIVITY to SportActivityListFragment::class.java,
            MainMenuOptions.PROFILE to PersonalAreaFragment::class.java,
            MainMenuOptions.HOME to HomeEinaFragment::class.java
        )
        expected.forEach { (option, screen) ->
            menu.findViewById<View>(option.ordinal).performClick()
            AppHost.waitUntil { screen.isInstance(main.shown()) }
        }
        // A notification's link opens main on its option.
        main.changeFragment(MainMenuOptions.PROFILE)
        AppHost.waitUntil { main.shown() is PersonalAreaFragment }
    }

    @Test
    fun homeShowsTheFeedAndOpensAnArticle() {
        val main = main()
        // Elvis binds tighter than the comparison, so this reads as (count ?: 0) > 0. A missing
        // fragment, view or list counts as 0 and keeps waiting.
        AppHost.waitUntil { main.shown()?.view?.findViewById<RecyclerView>(R.id.rvNews)?.childCount ?: 0 > 0 }
        val home = main.shown()!!.requireView()
        // Formatting with placeholder arguments and cutting at the first one leaves the fixed text
        // before the date, so the check does not depend on today's date.
        val greeting = main.getString(R.string.today_is, "X", "Y").substringBefore("X")
        assertTrue(AppHost.texts(home).any { it.startsWith(greeting) })

        home.findViewById<RecyclerView>(R.id.rvNews).getChildAt(0).performClick()
        // The first news item is expected to open ScheduleDetailActivity.
        val detail = AppHost.waitNext(main)
        assertTrue(detail is ScheduleDetailActivity)
    }

    @Test
    fun homeShowsTheWeatherOfTheLastKnownPlace() {
        val app = RuntimeEnvironment.getApplication()
        // Permissions and the location are set before login, so they are in place when home asks
        // for the last known location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 41.38
            longitude = 2.17
            time = System.currentTimeMillis()
        })
        val main = main()
        // The safe call with == true treats a missing weather row as not shown yet.
        AppHost.waitUntil { main.findViewById<View>(R.id.llWeather)?.isShown == true }
        assertTrue(main.findViewById<TextView>(R.id.tvWeather).text.isNotBlank())
    }

    @Test
    fun personalAreaShowsTheWidgetsAndOpensOne() {
        val main = main()
        main.changeFragment(MainMenuOptions.PROFILE)
        AppHost.waitUntil { main.shown()?.view?.findViewById<RecyclerView>(R.id.gridView)?.childCount ?: 0 > 0 }
        val area = main.shown()!!.requireView()
        // The profile name comes from the backend's data for the signed-in account.
        assertTrue(area.findViewById<TextView>(R.id.tvName).text.startsWith("Laura"))

        // The tile is found by its visible label among every view under the grid, not by position.
        val grades = AppHost.all(area.findViewById(R.id.gridView)).filterIsInstance<TextView>().first { it.text == "Grades" }
        grades.performClick()
        // Only the started intent's target is checked; the grades screen itself is not started.
        assertEquals(GradesActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}

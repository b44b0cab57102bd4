/*
 * Drives the activity tab of the logged-in app against a backend started once for the class,
 * checking paging, deletion by long press, and how Google Fit data becomes activities. Screens are
 * reached and read through SportScreens helpers, and every asynchronous load is awaited with
 * AppHost.waitUntil. Fitness's recorded data is cleared around each test, so sessions recorded in
 * one test are not synced in the next.
 */
package com.norlebex.app.sport

import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.data.Session
import com.norlebex.app.AppHost
import com.norlebex.app.LoginTest
import com.norlebex.app.R
import com.norlebex.app.sport.SportScreens.activities
import com.norlebex.app.sport.SportScreens.list
import com.norlebex.app.sport.SportScreens.openTab
import com.norlebex.app.ui.main.MainActivity
import com.norlebex.data.entity.GoogleActivity
import com.norlebex.domain.interactor.PreferencesInteractor
import com.norlebex.domain.model.ActivityOriginModel
import com.norlebex.domain.model.ActivityTypeModel
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/**
 * My activities on the activity tab: the server's pages, deleting one, and Google Fit's sessions
 * sent to the server when the user turned Google Fit on.
 */
@RunWith(RobolectricTestRunner::class)
class SportListTest {

    companion object {
        /**
         * One backend serves every test in the class: it is set in startServer before any test and
         * stopped in stopServer after the last.
         */
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = AppHost.startBackend()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @Before @After
    fun forgetGoogleFit() = Fitness.clear()

    @Test
    fun listPagesAndDeletesAnActivity() {
        val main = SportScreens.activityTab()
        // The list is read from the fragment's view, so the tab must already be open, as
        // activityTab ensures.
        val list = main.list()!!.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // Scrolls to the last row of the first page, bringing the list to its end so that it can
        // ask for the second page.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // The oldest activity is on the second page; no activity comes twice.
        AppHost.waitUntil { activities(main).any { it.idServer == "act-11" } }
        // Equal sizes mean no idServer repeats: 12 rows with 12 distinct ids pass, and a page
        // appended twice would not.
        assertEquals(activities(main).size, activities(main).map { it.idServer }.toSet().size)

        // A long press on the row brings up the delete confirmation, whose accept button is then
        // tapped.
        SportScreens.rowOf(main) { it.idServer == "act-3" }.performLongClick()
        SportScreens.tapInDialog(main, main.getString(R.string.accept))
        AppHost.waitUntil { activities(main).none { it.idServer == "act-3" } }
        // Reopening the tab builds a new list fragment that loads from the server again, so the
        // deletion must have reached the server and not only the adapter.
        openTab(main)
        assertTrue(activities(main).none { it.idServer == "act-3" })
    }

    /**
     * One data point of the given field value over [start, end] in milliseconds; the stream names
     * its DataSource, "derived:<type>" by default, while "raw:user_input" marks a manual entry.
     */
    private fun points(type: DataType, field: Field, value: Float, start: Long, end: Long, stream: String = "derived:$type") =
        DataSet(type).add(DataPoint(DataSource(stream), start, end, TimeUnit.MILLISECONDS).also { it.getValue(field).setFloat(value) })

    @Test
    fun googleFitSessionsAreSentWhenTurnedOn() {
        val main = AppHost.login(LoginTest.EMAIL, LoginTest.PASSWORD) as MainActivity
        // blockingAwait stores the setting before the tab is opened, so the first sync already
        // sees Google Fit turned on.
        KoinJavaComponent.get<PreferencesInteractor>(PreferencesInteractor::class.java).setGoogleFit(true).blockingAwait()
        val now = System.currentTimeMillis()
        // 4321 steps from 2 s to 1 s ago, so they count as today's.
        Fitness.record(points(DataType.TYPE_STEP_COUNT_DELTA, Field.FIELD_STEPS, 4321f, now - 2_000, now - 1_000))

        // The first sync sends today's steps.
        openTab(main)
        AppHost.waitUntil { activities(main).any { it.type == ActivityTypeModel.COUNT_STEP && it.steps == 4321 } }

        // A session recorded since comes at the next sync as an activity of its sport.
        val start = System.currentTimeMillis()
        // A 30-minute (1_800_000 ms) running session, with its calorie and distance sets over the
        // same span.
        Fitness.record(Session("fit-run-1", "running", start, start + 1_800_000, TimeUnit.MILLISECONDS),
            points(DataType.TYPE_CALORIES_EXPENDED, Field.FIELD_CALORIES, 301.6f, start, start + 1_800_000),
            points(DataType.TYPE_DISTANCE_DELTA, Field.FIELD_DISTANCE, 5000f, start, start + 1_800_000))
        openTab(main)
        // The activity's id is the session's own identifier, which is how it is found here.
        AppHost.waitUntil { activities(main).any { it.id == "fit-run-1" } }
        val run = activities(main).first { it.id == "fit-run-1" }
        assertEquals(ActivityTypeModel.RUNNING, run.type)
        assertEquals(ActivityOriginModel.GOOGLE, run.origin)
        assertEquals(150, run.points)
        // 5000 in the distance field is expected back as 5 km, within 0.001.
        assertEquals(5f, run.km, 0.001f)
        // The day's steps, sent again, replace the first count.
        assertEquals(1, activities(main).count { it.type == ActivityTypeModel.COUNT_STEP && it.steps == 4321 })
    }

    @Test
    fun googleFitCountsNoManualEntriesAndStepsOnlyOnWalks() {
        val sets = listOf(
            points(DataType.TYPE_STEP_COUNT_DELTA, Field.FIELD_STEPS, 1000f, 0, 1),
            points(DataType.TYPE_STEP_COUNT_DELTA, Field.FIELD_STEPS, 500f, 0, 1, "raw:user_input"),
            points(DataType.TYPE_CALORIES_EXPENDED, Field.FIELD_CALORIES, 80f, 0, 1),
            points(DataType.TYPE_CALORIES_EXPENDED, Field.FIELD_CALORIES, 900f, 0, 1, "raw:user_input"))
        // Converted directly, with no server or screen involved; both sessions below get the same
        // four sets.
        val walk = GoogleActivity.fromGoogleSession(Session("w", "walking", 0, 60_000, TimeUnit.MILLISECONDS), sets)
        assertEquals(ActivityTypeModel.WALKING, walk.typeModel)
        // 1000 rather than 1500: the 500 steps from "raw:user_input" are left out.
        assertEquals(1000, walk.steps)
        assertEquals(40, walk.points)
        val ride = GoogleActivity.fromGoogleSession(Session("b", "biking", 0, 60_000, TimeUnit.MILLISECONDS), sets)
        assertEquals(ActivityTypeModel.BIKE, ride.typeModel)
        // Given the same step sets, a ride gets 0 steps.
        assertEquals(0, ride.steps)
    }
}

/*
 * Runs the GPS tracker end to end under Robolectric: Android's location manager is fed simulated
 * fixes, and RxJava's computation scheduler is replaced by a TestScheduler, so the countdown and
 * timers move only when the test advances them. Each test opens the tracker from the activity
 * tab's start button, lets the countdown run out, feeds a few fixes and checks the map polyline,
 * the LocationService state and the activity that is stored or sent. The tracker database is
 * cleared before and after every test, so each one starts with no stored route or pending
 * activity.
 */
package com.norlebex.app.sport

import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.ebanx.swipebtn.SwipeButton
import com.norlebex.app.AppHost
import com.norlebex.app.R
import com.norlebex.app.sport.SportScreens.activities
import com.norlebex.app.sport.SportScreens.hostLocationService
import com.norlebex.app.sport.SportScreens.openTab
import com.norlebex.app.sport.SportScreens.startButton
import com.norlebex.app.sport.SportScreens.tapInDialog
import com.norlebex.app.ui.main.MainActivity
import com.norlebex.app.ui.sportactivity.tracker.TrackerActivity
import com.norlebex.app.ui.sportactivity.tracker.countdown.CountDownTrackerFragment
import com.norlebex.app.ui.sportactivity.tracker.fragment.TrackerFragment
import com.norlebex.app.ui.sportactivity.tracker.fragment.TrackerFragmentDetailImpl
import com.norlebex.app.ui.sportactivity.tracker.fragment.TrackerFragmentNewImpl
import com.norlebex.app.ui.sportactivity.tracker.fragment.TrackerFragmentPendingImpl
import com.norlebex.data.repository.RoutesRepository
import com.norlebex.data.repository.rest.config.ConfigurationRestClientImpl
import com.norlebex.domain.interactor.SportActivityInteractor
import com.norlebex.domain.model.ActivityStatus
import com.norlebex.domain.model.ActivityTypeModel
import com.norlebex.domain.model.SportActivityModel
import com.norlebex.domain.model.TrackerPointModel
import com.norlebex.domain.model.TrackerRouteModel
import io.reactivex.Completable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The GPS tracker opened from the activity tab: fixes come from Android's location manager as
 * Robolectric simulates it, through LocationService's Kalman filter into Room and onto the map;
 * the countdown and the timers run on a test clock.
 */
@RunWith(RobolectricTestRunner::class)
class TrackerTest {

    companion object {
        /**
         * One backend serves every test in the class;
         * leavingDiscardsTheActivityAndOneNotSentStaysFinished points the app at its baseUrl again
         * once it is done.
         */
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = AppHost.startBackend()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * Anything scheduled on the computation scheduler waits until advanceTimeBy moves this clock.
     */
    private val clock = TestScheduler()
    /**
     * Grows by 5000 ms before each fix, so fix times strictly increase and stay 5 s apart, in step
     * with walk's clock advances.
     */
    private var fixTime = System.currentTimeMillis()

    @Before
    fun setUp() {
        SportScreens.clearTrackerDatabase()
        // Installed before any screen opens, so the tracker's timers run on the test clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
    }

    @After
    fun tearDown() {
        // Setting the handler back to null restores the default computation scheduler for later
        // test classes in the same process.
        RxJavaPlugins.setComputationSchedulerHandler(null)
        SportScreens.clearTrackerDatabase()
    }

    private fun FragmentActivity.shown() = supportFragmentManager.findFragmentById(R.id.flContainer)

    /**
     * Reading the polyline can throw before the map has drawn it; runCatching turns that into
     * null, so tests can wait on line() != null.
     */
    private fun TrackerActivity.line() = (shown() as? TrackerFragment)?.let { runCatching { it.polyline.points }.getOrNull() }

    /**
     * The activity the tracker fragment was opened with, read from its arguments; it throws when
     * the shown fragment lacks one.
     */
    private fun TrackerActivity.tracked() = shown()!!.requireArguments().getParcelable<SportActivityModel>(TrackerFragment.EXTRA_ACTIVITY)!!

    private fun TrackerActivity.tap(id: Int) = findViewById<View>(id).performClick()

    /** Opens the tracker from the tab's start button. */
    private fun start(main: MainActivity): TrackerActivity {
        startButton(main).performClick()
        // The cast fails at once if the start button leads anywhere other than the tracker.
        return AppHost.waitNext(main) as TrackerActivity
    }

    private fun pause(tracker: TrackerActivity) {
        // Swiping the button pauses tracking; the finish button becoming visible shows the pause
        // took effect.
        tracker.findViewById<SwipeButton>(R.id.swipeButton).toggleState()
        AppHost.waitUntil { tracker.findViewById<View>(R.id.tvFinishButton).isShown }
    }

    /** Lets the countdown run out. */
    private fun countDown(tracker: TrackerActivity) =
        AppHost.waitUntil { clock.advanceTimeBy(1, TimeUnit.SECONDS); tracker.shown() is TrackerFragmentNewImpl }

    /** GPS fixes 5 s and about 22 m apart, going north, each recorded and drawn before the next. */
    private fun walk(tracker: TrackerActivity, from: Double, count: Int) {
        // Each fix must add exactly one point before the next is simulated; a fix that is never
        // drawn leaves the wait unsatisfied.
        val drawn = tracker.line()!!.size
        for (i in 0 until count) {
            clock.advanceTimeBy(5, TimeUnit.SECONDS)
            // The steps are 0.0002 degrees of latitude, so from 41.3800 the fixes fall at 41.3800,
            // 41.3802 and 41.3804.
            fix(from + i * 0.0002)
            AppHost.waitUntil { tracker.line()?.size == drawn + i + 1 }
        }
    }

    private fun fix(latitude: Double) {
        fixTime += 5_000
        val manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        // Delivered to listeners on the GPS provider with 5 m accuracy; longitude stays at 2.0, so
        // only latitude changes.
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            longitude = 2.0
            accuracy = 5f
            time = fixTime
        })
    }

    @Test
    fun trackerCountsDownRecordsPausesAndSendsTheActivity() {
        val main = SportScreens.activityTab()
        // Bound before the tracker starts, so the tracker's bindService returns this service.
        val service = hostLocationService()
        val tracker = start(main)
        // The countdown starts at 20; btnAddSeconds then takes it to 30.
        AppHost.waitUntil { tracker.findViewById<TextView?>(R.id.tvCountDown)?.text == "20" }
        tracker.tap(R.id.btnAddSeconds)
        AppHost.waitUntil { tracker.findViewById<TextView>(R.id.tvCountDown).text == "30" }
        countDown(tracker)
        // Fixes are only fed once the service tracks and the polyline exists, so none is lost
        // before drawing starts.
        AppHost.waitUntil { service.isTracking && tracker.line() != null }
        walk(tracker, 41.3800, 3)

        // Paused, no fix is recorded; continuing draws a new line.
        pause(tracker)
        // This fix is simulated while paused; the empty new line after continuing shows it was not
        // drawn.
        assertTrue(!service.isTracking)
        fix(41.3810)
        tracker.tap(R.id.tvContinueButton)
        AppHost.waitUntil { service.isTracking && tracker.line()?.isEmpty() == true }
        // The tracker times routes by the wall clock and works out the speed as each fix comes:
        // a second of it passes before the next fixes.
        Thread.sleep(1_000)
        walk(tracker, 41.3820, 2)

        pause(tracker)
        // The id is read while the tracker fragment is still shown, before finishing closes it.
        val id = tracker.tracked().id
        tracker.tap(R.id.tvFinishButton)
        AppHost.waitUntil { tracker.isFinishing }

        // openTab reloads from the server, and first throws if the finished activity was never
        // sent.
        val sent = activities(openTab(main)).first { it.id == id }
        assertEquals(ActivityTypeModel.RUNNING, sent.type)
        // Two gaps on the first line and one on the second, about 22 m each, times 0.9.
        assertTrue("km ${sent.km}", sent.km > 0.03f && sent.km < 0.09f)
    }

    @Test
    fun pendingActivityIsOfferedAgainAfterARestart() {
        val main = SportScreens.activityTab()
        val first = hostLocationService()
        val tracker = start(main)
        countDown(tracker)
        AppHost.waitUntil { first.isTracking && tracker.line() != null }
        walk(tracker, 41.3900, 2)

        // The app dies mid-activity, and its service with it; a fresh one is bound next time.
        first.pauseTracker()
        // A fresh service is bound for the next start, since the first one is paused.
        hostLocationService()
        val again = start(main)
        // A pending activity is offered in a dialog when the tracker starts; accepting resumes it.
        tapInDialog(again, again.getString(R.string.accept))
        AppHost.waitUntil { again.shown() is TrackerFragmentPendingImpl && again.line() != null }
        // The same id shows the earlier activity was resumed and no new one was made.
        assertEquals(tracker.tracked().id, again.tracked().id)
        // Tracking goes on in the same activity.
        walk(again, 41.3950, 1)
    }

    @Test
    fun leavingDiscardsTheActivityAndOneNotSentStaysFinished() {
        val main = SportScreens.activityTab()
        hostLocationService()
        val left = start(main)
        countDown(left)
        // Leaving after the countdown asks for confirmation, and the exit button discards the
        // activity.
        left.onBackPressed()
        tapInDialog(left, left.getString(R.string.exit))
        AppHost.waitUntil { left.isFinishing }

        // Nothing is pending, so the next start counts down straight away; the server is then out of reach.
        val tracker = start(main)
        // The countdown is shown without the pending-activity dialog, so the discarded activity
        // was not kept.
        AppHost.waitUntil { tracker.shown() is CountDownTrackerFragment }
        countDown(tracker)
        AppHost.waitUntil { tracker.line() != null }
        pause(tracker)
        // The base URL is pointed at an unreachable port before finishing, so sending fails; the
        // finally block restores the backend's URL even if the dialog wait fails.
        System.setProperty(ConfigurationRestClientImpl.BASE_URL_PROPERTY, "http://localhost:1/")
        try {
            tracker.tap(R.id.tvFinishButton)
            // Only the accept button in the dialog carrying the request-failed message is tapped.
            tapInDialog(tracker, tracker.getString(R.string.zappbase_accept), tracker.getString(R.string.activity_request_failed))
        } finally {
            System.setProperty(ConfigurationRestClientImpl.BASE_URL_PROPERTY, server.baseUrl)
        }
        AppHost.waitUntil { tracker.isFinishing }
        val kept = KoinJavaComponent.get<RoutesRepository>(RoutesRepository::class.java).getFailedActivities()
        // Run on the io scheduler, so the database query stays off the test's main thread; the
        // list holds exactly this activity's id, and the discarded one is not among them.
        assertEquals(listOf(tracker.tracked().id), kept.subscribeOn(Schedulers.io()).blockingGet().map { it.id })
    }

    @Test
    fun detailShowsTheRouteAndDeletesTheActivity() {
        // This device recorded the seeded run: its route is in the tracker database.
        val interactor = KoinJavaComponent.get<SportActivityInteractor>(SportActivityInteractor::class.java)
        // The route's id is read below to attach the points to it.
        val route = TrackerRouteModel()
        val run = SportActivityModel(id = "run-20-a", idServer = "act-1", type = ActivityTypeModel.RUNNING,
            status = ActivityStatus.SENT, routes = mutableListOf(route))
        // The activity goes in before its points; concat inserts them one after another at
        // latitudes 41.370, 41.371 and 41.372.
        interactor.insertActivity(run).andThen(Completable.concat((0..2).map {
            interactor.insertPoint(route.id, TrackerPointModel(2.0, 41.37 + it * 0.001, 0.0, Calendar.getInstance()))
        })).subscribeOn(Schedulers.io()).blockingAwait()
        // Seeded before the tab opens and after setUp has emptied the database.
        val main = SportScreens.activityTab()
        hostLocationService()

        SportScreens.rowOf(main) { it.idServer == "act-1" }.performClick()
        val detail = AppHost.waitNext(main) as TrackerActivity
        // The detail fragment draws the three stored points.
        AppHost.waitUntil { detail.shown() is TrackerFragmentDetailImpl && detail.line()?.size == 3 }
        // 41.37 + 2 * 0.001 = 41.372, so the last point of the line is the last one inserted.
        assertEquals(41.372, detail.line()!!.last().latitude, 1e-9)

        // The right icon asks to delete the activity; accepting closes the detail.
        detail.tap(R.id.rightIcon)
        tapInDialog(detail, detail.getString(R.string.accept))
        AppHost.waitUntil { detail.isFinishing }
        // After reloading from the server, the activity is no longer listed.
        assertTrue(activities(openTab(main)).none { it.idServer == "act-1" })
    }
}

/*
 * Drives the job bank under Robolectric against a backend server that is started once for the
 * whole class. openWidget signs in, shows the personal area, scrolls its widget grid until the
 * named widget is bound, and clicks it. jobs() then waits for the four offers. Robolectric records
 * the screens the app asks to start instead of launching them, so the tests read each recorded
 * intent, start that screen through AppHost.start, and hand results back with receiveResult. The
 * tests cover search and tabs, favourites, the filter, the detail and the CV sign-up, which ends
 * in the applications tab.
 */
package com.norlebex.app.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.norlebex.app.AppHost
import com.norlebex.app.LoginTest
import com.norlebex.app.R
import com.norlebex.app.social.tapInDialog
import com.norlebex.app.ui.jobsbank.JobsActivity
import com.norlebex.app.ui.jobsbank.detail.JobDetailActivity
import com.norlebex.app.ui.jobsbank.detail.inscription.JobInscriptionActivity
import com.norlebex.app.ui.jobsbank.filter.JobsFiltersActivity
import com.norlebex.app.ui.main.MainActivity
import com.norlebex.app.ui.main.MainMenuOptions
import com.norlebex.domain.model.JobModel
import com.midatix.zappbase.app.ui.dialog.CustomBottomSheetDialog
import com.midatix.zappbase.app.ui.dialog.CustomDialog
import com.google.android.material.tabs.TabLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The job bank from the personal area's widget: offers with tabs and search, favourites, the
 * filter, the detail and the sign-up with a CV picked through the picker, on the backend
 * replacement.
 */
@RunWith(RobolectricTestRunner::class)
class JobsTest {

    /**
     * Holds state that every test in the class shares. openWidget and settle sit here so they can
     * be called without an instance of the test class.
     */
    companion object {
        /**
         * lateinit, because only startServer sets it, before the first test runs; stopServer reads
         * it after the last test.
         */
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = AppHost.startBackend()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()

        /** Opens the personal area's widget with this title and returns the screen it starts. */
        fun openWidget(title: String): Activity {
            // The cast throws if login leaves any screen other than MainActivity in front.
            val main = AppHost.login(LoginTest.EMAIL, LoginTest.PASSWORD) as MainActivity
            main.changeFragment(MainMenuOptions.PROFILE)
            // A lambda rather than a stored view: each call looks up flMain's fragment again, so
            // every check sees whatever view that fragment has at that moment. Until the fragment
            // exists it yields null.
            val grid = { main.supportFragmentManager.findFragmentById(R.id.flMain)?.view?.findViewById<RecyclerView>(R.id.gridView) }
            // While grid() is still null, the elvis makes the count 0, so the wait keeps going
            // instead of throwing.
            AppHost.waitUntil { grid()?.childCount ?: 0 > 0 }
            var widget: View? = null
            // A RecyclerView only binds rows near the screen. Each position is therefore scrolled
            // into view and the main looper idled so layout runs before the bound views are
            // searched. The pass stops at the first TextView with the title, and the wait repeats
            // whole passes until one is found.
            AppHost.waitUntil {
                for (i in 0 until grid()!!.adapter!!.itemCount) {
                    grid()!!.scrollToPosition(i)
                    shadowOf(Looper.getMainLooper()).idle()
                    widget = AppHost.all(grid()!!).firstOrNull { it is TextView && it.text.toString() == title }
                    if (widget != null) break
                }
                widget != null
            }
            // The title TextView need not be the clickable view. This climbs its parents to the
            // first one with a click listener; first throws if no ancestor has one.
            generateSequence(widget) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
            // Returns the screen that the widget click started; the !! fails the test if none was
            // started.
            return AppHost.next(main)!!
        }

        /** Lets the debounced search and other delayed work run. */
        fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
    }

    /**
     * Every list screen used here has its list under the same id.
     */
    private fun list(activity: Activity) = activity.findViewById<RecyclerView>(R.id.recyclerview)

    /**
     * The backend gives four offers. Waiting on childCount as well as itemCount makes sure the
     * rows are bound, so row() can find them by text.
     */
    private fun jobs(): JobsActivity {
        val jobs = openWidget("Job bank") as JobsActivity
        settle()
        AppHost.waitUntil { list(jobs).adapter!!.itemCount == 4 && list(jobs).childCount == 4 }
        return jobs
    }

    /**
     * Treats the direct parent of the title TextView as the row. first throws if no bound row
     * shows this title.
     */
    private fun row(activity: Activity, title: String): View =
        AppHost.all(list(activity)).first { it is TextView && it.text.toString() == title }.parent as View

    /** Taps the offer and starts the detail it asks for. */
    private fun detail(jobs: JobsActivity, title: String): Pair<Intent, JobDetailActivity> {
        // The click only records a start-for-result. The loop below takes the recorded intent,
        // which also removes it from the shadow's queue.
        row(jobs, title).performClick()
        var request: Intent? = null
        AppHost.waitUntil { request = shadowOf(jobs).nextStartedActivityForResult?.intent; request != null }
        // Returns the request with the screen so that callers can check what it carried, as the
        // sign-up test does with JOB_PARAM.
        return request!! to AppHost.start(request!!) as JobDetailActivity
    }

    @Test
    fun offersLoadAtOnceAndFollowSearchAndTabs() {
        val jobs = jobs()
        // Typing into etSearch starts the debounced search, and settle() moves the clock 1600 ms
        // so it fires. Here the four offers narrow to the one that matches "data".
        jobs.findViewById<TextView>(R.id.etSearch).text = "data"
        settle()
        AppHost.waitUntil { list(jobs).adapter!!.itemCount == 1 }
        assertEquals(listOf("Junior data analyst"), AppHost.texts(list(jobs)).take(1))

        // Tab 1 lists the user's applications. None exist yet, so the list is empty and tvEmpty
        // shows; switching tabs also clears the search text, as checked below.
        jobs.findViewById<TabLayout>(R.id.tlTabs).getTabAt(1)!!.select()
        settle()
        AppHost.waitUntil { list(jobs).adapter!!.itemCount == 0 && jobs.findViewById<View>(R.id.tvEmpty).isShown }
        assertEquals("", jobs.findViewById<TextView>(R.id.etSearch).text.toString())
    }

    @Test
    fun favouritesAreToggledAndListedApart() {
        val jobs = jobs()
        // tvFavourite toggles the mark; its selected state is what shows the offer as marked.
        row(jobs, "Backend developer intern").findViewById<View>(R.id.tvFavourite).performClick()
        AppHost.waitUntil { row(jobs, "Backend developer intern").findViewById<View>(R.id.tvFavourite).isSelected }

        // rightIcon asks for the favourites list, which is another JobsActivity started for
        // result.
        jobs.findViewById<View>(R.id.rightIcon).performClick()
        val request = shadowOf(jobs).nextStartedActivityForResult.intent
        val favourites = AppHost.start(request) as JobsActivity
        settle()
        // Only the offer marked above is listed.
        AppHost.waitUntil { list(favourites).adapter!!.itemCount == 1 && list(favourites).childCount == 1 }
        // Unmarking it in the favourites list takes it out, and going back asks for a reload.
        row(favourites, "Backend developer intern").findViewById<View>(R.id.tvFavourite).performClick()
        AppHost.waitUntil { list(favourites).adapter!!.itemCount == 0 }
        favourites.onBackPressed()
        // RESULT_OK is the result that asks the caller to reload.
        assertEquals(Activity.RESULT_OK, shadowOf(favourites).resultCode)
    }

    @Test
    fun filterByContractAndLocationComesBackToTheList() {
        val jobs = jobs()
        jobs.findViewById<View>(R.id.tvFilter).performClick()
        val request = shadowOf(jobs).nextStartedActivityForResult.intent
        val filter = AppHost.start(request) as JobsFiltersActivity

        filter.findViewById<View>(R.id.tvContractType).performClick()
        // Two taps in the same bottom sheet: first the freelance option, then its search button.
        tapInDialog<CustomBottomSheetDialog>(filter, filter.getString(R.string.freelance))
        tapInDialog<CustomBottomSheetDialog>(filter, filter.getString(R.string.search))
        AppHost.waitUntil { filter.findViewById<TextView>(R.id.tvContractType).text == filter.getString(R.string.freelance) }
        filter.findViewById<TextView>(R.id.etLocation).text = "remote"
        filter.findViewById<View>(R.id.tvSearch).performClick()
        // tvSearch finishes the filter screen with the chosen filters in its result intent. The
        // next line passes that intent to the job list by hand.
        assertTrue(filter.isFinishing)

        shadowOf(jobs).receiveResult(request, Activity.RESULT_OK, shadowOf(filter).resultIntent)
        // Of the four offers, only one is freelance and in the remote location.
        AppHost.waitUntil { list(jobs).adapter!!.itemCount == 1 && list(jobs).childCount == 1 }
        assertTrue(AppHost.texts(list(jobs)).contains("Front-end developer (freelance)"))
    }

    @Test
    fun detailShowsTheOfferItsTagsAndLinks() {
        val (_, detail) = detail(jobs(), "Digital marketing assistant")
        assertEquals("Digital marketing assistant", detail.findViewById<TextView>(R.id.tvTitle).text.toString())
        // This offer has one area tag.
        AppHost.waitUntil { detail.findViewById<RecyclerView>(R.id.rvAreas).childCount == 1 }
        assertTrue(AppHost.texts(detail.findViewById(R.id.rvAreas)).contains("Marketing"))
        // Applications for this offer go through the company's site.
        assertFalse(detail.findViewById<View>(R.id.tvInscribe).isShown)

        // The link starts a view intent, and its data is expected to be the offer's URL.
        detail.findViewById<View>(R.id.tvSubscriptionLink).performClick()
        assertEquals("https://vela.campus-app.example/jobs", shadowOf(detail).nextStartedActivity.dataString
            ?: shadowOf(detail).nextStartedActivity.toUri(0))
        detail.findViewById<View>(R.id.tvMail).performClick()
        // The mail button's intent must name the offer's contact address somewhere in its URI
        // form.
        assertTrue(shadowOf(detail).nextStartedActivity.toUri(0).contains("jobs@vela.campus-app.example"))
    }

    @Test
    fun signUpIsRefusedWithoutACvAndSentWithOne() {
        val jobs = jobs()
        val (request, detail) = detail(jobs, "Backend developer intern")
        // This offer can be applied for in the app, so tvInscribe appears once the detail has
        // loaded.
        AppHost.waitUntil { detail.findViewById<View>(R.id.tvInscribe).isShown }
        detail.findViewById<View>(R.id.tvInscribe).performClick()
        val signUpRequest = shadowOf(detail).nextStartedActivityForResult.intent
        val signUp = AppHost.start(signUpRequest) as JobInscriptionActivity
        // Until a CV is chosen, tvSeeCv shows the "add CV" prompt.
        AppHost.waitUntil { signUp.findViewById<TextView>(R.id.tvSeeCv).text == signUp.getString(R.string.jobs_add_cv) }

        // Sending without a CV raises a CustomDialog, and the screen stays open.
        signUp.findViewById<View>(R.id.tvSend).performClick()
        AppHost.waitUntil { signUp.supportFragmentManager.fragments.any { it is CustomDialog } }
        assertFalse(signUp.isFinishing)

        val app = RuntimeEnvironment.getApplication()
        // The permission is granted before the CV tap, because the test then expects a picker to
        // be started for result.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // A small file with a PDF header in the app's cache serves as the CV.
        val cv = File(app.cacheDir, "laura-cv.pdf").apply { writeText("%PDF-1.4 Laura Martin") }
        signUp.findViewById<View>(R.id.tvSeeCv).performClick()
        var pick: Intent? = null
        AppHost.waitUntil { pick = shadowOf(signUp).nextStartedActivityForResult?.intent; pick != null }
        // Answers the picker with the file's URI, just as a picker result would arrive.
        shadowOf(signUp).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(cv)))
        // Once the file is accepted, tvSeeCv shows its name, which ends in .pdf.
        AppHost.waitUntil { signUp.findViewById<TextView>(R.id.tvSeeCv).text.endsWith(".pdf") }
        signUp.findViewById<TextView>(R.id.etMessage).text = "I would love to join the platform team."
        signUp.findViewById<View>(R.id.tvSend).performClick()
        // With a CV, sending finishes the screen. The updated JobModel comes back under JOB_PARAM,
        // now marked as subscribed by the user.
        AppHost.waitUntil { signUp.isFinishing }
        val job = shadowOf(signUp).resultIntent.getParcelableExtra<JobModel>(JobInscriptionActivity.JOB_PARAM)!!
        assertTrue(job.subscribedByMe)

        // Back on the detail, the sign-up button is gone.
        shadowOf(detail).receiveResult(signUpRequest, Activity.RESULT_OK, shadowOf(signUp).resultIntent)
        // The detail applies the returned job and hides tvInscribe.
        AppHost.waitUntil { !detail.findViewById<View>(R.id.tvInscribe).isShown }
        // The detail was started with the job itself under its own JOB_PARAM.
        assertTrue(request.hasExtra(JobDetailActivity.JOB_PARAM))

        // My applications lists it with its status's text and colour.
        jobs.findViewById<TabLayout>(R.id.tlTabs).getTabAt(1)!!.select()
        // Waits out the debounce, so the tab's reload can run.
        settle()
        AppHost.waitUntil { list(jobs).adapter!!.itemCount == 1 && list(jobs).childCount == 1 }
        val status = row(jobs, "Backend developer intern").findViewById<TextView>(R.id.tvStatus)
        assertEquals(jobs.getString(R.string.pending), status.text.toString())
        // A pending application is shown with the pending text in color5.
        assertEquals(jobs.getColor(R.color.color5), status.currentTextColor)
    }
}

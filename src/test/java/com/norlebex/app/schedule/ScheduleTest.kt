/*
 * Drives the schedule screens through Robolectric against a backend started anew for each test.
 * The shared schedule() helper signs in, switches the main menu to the schedule fragment and waits
 * for its six-row list, and every test starts from there. search() types into the search box and
 * waits until both the adapter count and the laid-out child count match, so firstRow() then reads
 * a bound row. Screens started for a result are launched by hand from the recorded intent with
 * AppHost.start. Their result intent is passed back to the caller with receiveResult, which is how
 * filter and saved-list changes reach the main list.
 */
package com.norlebex.app.schedule

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.norlebex.app.AppHost
import com.norlebex.app.LoginTest
import com.norlebex.app.R
import com.norlebex.app.social.tapInDialog
import com.norlebex.app.ui.main.MainActivity
import com.norlebex.app.ui.main.MainMenuOptions
import com.norlebex.app.ui.profile.widgets.market.stripe.StripePaymentActivity
import com.norlebex.app.ui.schedule.ScheduleFragment
import com.norlebex.app.ui.schedule.detail.ScheduleDetailActivity
import com.norlebex.app.ui.schedule.filter.ScheduleFilterActivity
import com.norlebex.app.ui.schedule.saved.ScheduleSavedActivity
import com.norlebex.domain.model.ArticleDetailModel
import com.midatix.zappbase.app.ui.dialog.CustomBottomSheetDialog
import com.midatix.zappbase.app.ui.dialog.CustomDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * News and events from the main menu: the list with search and the saved mark, the filter, the
 * detail and the saved list, on the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleTest {

    // A server a test: saving and signing up change what the next test would see.
    private lateinit var server: BackendServer

    @Before
    fun startServer() {
        server = AppHost.startBackend()
    }

    /**
     * JUnit runs this after a failed test as well, so each server started in startServer is
     * stopped before the next test starts its own.
     */
    @After
    fun stopServer() = server.stop()

    /**
     * The cast assumes login lands on MainActivity and throws ClassCastException if it does not.
     */
    private fun schedule(): MainActivity {
        val main = AppHost.login(LoginTest.EMAIL, LoginTest.PASSWORD) as MainActivity
        main.changeFragment(MainMenuOptions.SCHEDULE)
        // The fragment swap is not immediate, so this waits until flMain holds a ScheduleFragment
        // with a view. Only then can list() find the recycler by id on the activity.
        AppHost.waitUntil { (main.supportFragmentManager.findFragmentById(R.id.flMain) as? ScheduleFragment)?.view != null }
        // Six is the unfiltered count that later steps narrow from, for example to 1 after a
        // search or to 4 after filtering by event type.
        AppHost.waitUntil { list(main).adapter!!.itemCount == 6 }
        return main
    }

    /**
     * Looks the list up on every call instead of keeping a reference, so it finds whichever view
     * is in the layout now.
     */
    private fun list(main: Activity) = main.findViewById<RecyclerView>(R.id.recyclerview)

    /**
     * Sets the search box text directly; the list filters from that text with no search button
     * pressed.
     */
    private fun search(main: Activity, text: String, count: Int) {
        main.findViewById<TextView>(R.id.etSearch).text = text
        // Both counts are needed: the adapter can hold the filtered data before the rows are laid
        // out, and firstRow reads a laid-out child.
        AppHost.waitUntil { list(main).adapter!!.itemCount == count && list(main).childCount == count }
    }

    /**
     * After a one-result search, child 0 is the single match.
     */
    private fun firstRow(main: Activity) = list(main).getChildAt(0)

    @Test
    fun listSearchesAndSavesInPlace() {
        val main = schedule()
        search(main, "erasmus", 1)
        assertEquals("Erasmus+ call for next year", firstRow(main).findViewById<TextView>(R.id.tvTitle).text.toString())

        val fav = firstRow(main).findViewById<View>(R.id.ivFav)
        // Before the tap the mark is visible and unselected. The selection then flips on the same
        // row without leaving the list, which is the in-place save.
        assertTrue(fav.isShown && !fav.isSelected)
        fav.performClick()
        AppHost.waitUntil { firstRow(main).findViewById<View>(R.id.ivFav).isSelected }
    }

    @Test
    fun filterByTypeComesBackToTheList() {
        val main = schedule()
        main.findViewById<View>(R.id.tvFilter).performClick()
        // The filter is started for a result. The recorded intent is kept so the same request can
        // later receive the filter's answer.
        val request = shadowOf(main).nextStartedActivity
        val filter = AppHost.start(request) as ScheduleFilterActivity

        filter.findViewById<View>(R.id.tvType).performClick()
        // The type row opens a bottom sheet. The first tap picks the event option, and the second
        // taps the sheet's search button to confirm it.
        tapInDialog<CustomBottomSheetDialog>(filter, filter.getString(R.string.event))
        tapInDialog<CustomBottomSheetDialog>(filter, filter.getString(R.string.search))
        AppHost.waitUntil { filter.findViewById<TextView>(R.id.tvType).text == filter.getString(R.string.event) }
        filter.findViewById<View>(R.id.btnSearch).performClick()
        // Tapping search finishes the filter with the type stored as the string "EVENT" under
        // GROUP_TYPE_EXTRA.
        assertTrue(filter.isFinishing)
        assertEquals("EVENT", shadowOf(filter).resultIntent.getStringExtra(ScheduleFilterActivity.GROUP_TYPE_EXTRA))

        // Once the filter's result is handed back, the main list narrows from six items to four.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(filter).resultIntent)
        AppHost.waitUntil { list(main).adapter!!.itemCount == 4 }
    }

    @Test
    fun detailSignsUpCancelsSavesSharesAndAddsToTheCalendar() {
        val main = schedule()
        search(main, "robotics", 1)
        firstRow(main).performClick()
        val detail = AppHost.waitNext(main) as ScheduleDetailActivity
        // The sign-up button showing marks the detail as loaded, so the title is read only after
        // that.
        AppHost.waitUntil { detail.findViewById<View>(R.id.buttonLogin).isShown }
        assertEquals("Robotics workshop", detail.findViewById<TextView>(R.id.tvTitle).text.toString())

        // Each tap on the button asks for confirmation in a CustomDialog. The first accept signs
        // up and the label becomes signed_up; the second cancels and the label goes back to
        // sign_up.
        detail.findViewById<View>(R.id.buttonLogin).performClick()
        tapInDialog<CustomDialog>(detail, detail.getString(R.string.accept))
        AppHost.waitUntil { detail.findViewById<TextView>(R.id.buttonLogin).text == detail.getString(R.string.signed_up) }
        detail.findViewById<View>(R.id.buttonLogin).performClick()
        tapInDialog<CustomDialog>(detail, detail.getString(R.string.accept))
        AppHost.waitUntil { detail.findViewById<TextView>(R.id.buttonLogin).text == detail.getString(R.string.sign_up) }

        detail.findViewById<View>(R.id.ivScheduleFav).performClick()
        AppHost.waitUntil { detail.findViewById<View>(R.id.ivScheduleFav).isSelected }

        detail.findViewById<View>(R.id.rightIcon).performClick()
        // The share action starts a chooser, so the actual send intent is read from its
        // EXTRA_INTENT.
        val share = shadowOf(detail).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Robotics workshop"))
        // The second right icon starts an insert intent, which adds the event to the calendar.
        detail.findViewById<View>(R.id.secondaryRightIcon).performClick()
        val calendar = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, calendar.action)

        // Going back returns the article in the result intent. It is saved, and not subscribed
        // because the sign-up was cancelled.
        detail.onBackPressed()
        val back = shadowOf(detail).resultIntent.getParcelableExtra<ArticleDetailModel>(ScheduleDetailActivity.EXTRA_ARTICLE)!!
        assertTrue(back.savedByMe && !back.subscribedByMe)
    }

    @Test
    fun pricedEventAsksHowManyPlacesAndGoesToPay() {
        val main = schedule()
        search(main, "charity", 1)
        firstRow(main).performClick()
        val detail = AppHost.waitNext(main) as ScheduleDetailActivity
        AppHost.waitUntil { detail.findViewById<View>(R.id.buttonLogin).isShown }

        // For this priced event the button asks how many places in a dialog instead of the plain
        // accept. Choosing 2 records a start of the payment activity. It is checked by class name
        // because it is only recorded, not created.
        detail.findViewById<View>(R.id.buttonLogin).performClick()
        tapInDialog<CustomDialog>(detail, "2")
        AppHost.waitUntil { shadowOf(detail).peekNextStartedActivity() != null }
        assertEquals(StripePaymentActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }

    @Test
    fun savedListUnsavesAndHandsTheIdsBack() {
        val main = schedule()
        search(main, "careers", 1)
        // Saves one item first so that the saved list holds exactly one row.
        firstRow(main).findViewById<View>(R.id.ivFav).performClick()
        AppHost.waitUntil { firstRow(main).findViewById<View>(R.id.ivFav).isSelected }

        // The right icon on main opens the saved list for a result. The request is kept for
        // receiveResult below.
        main.findViewById<View>(R.id.rightIcon).performClick()
        val request = shadowOf(main).nextStartedActivity
        val saved = AppHost.start(request) as ScheduleSavedActivity
        val savedList = saved.findViewById<RecyclerView>(R.id.recyclerview)
        AppHost.waitUntil { savedList.adapter!!.itemCount == 1 && savedList.childCount == 1 }
        // Unsaving inside the saved list removes the row at once and shows the empty_articles_fav
        // text.
        savedList.getChildAt(0).findViewById<View>(R.id.ivFav).performClick()
        AppHost.waitUntil { savedList.adapter!!.itemCount == 0 }
        assertTrue(AppHost.texts(saved).contains(saved.getString(R.string.empty_articles_fav)))

        // Back returns the ids of the items unsaved on this screen under UNFAVORITED_IDS.
        saved.onBackPressed()
        val result = shadowOf(saved).resultIntent
        assertEquals(listOf("art-careers"), result.getStringArrayListExtra(ScheduleSavedActivity.UNFAVORITED_IDS))
        // Once given that result, the main list clears the mark on the matching row.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, result)
        AppHost.waitUntil { !firstRow(main).findViewById<View>(R.id.ivFav).isSelected }
    }
}

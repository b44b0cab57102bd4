/*
 * Exercises the social fragment's three tabs and the screens they open, against one backend shared
 * by the class on a tall screen configuration. social() signs in unless it is given an activity,
 * switches the main menu to the social fragment and stores it in a field. page() then moves the
 * ViewPager2 to a tab and returns that page's list once the page fragment has a view. Child
 * screens are launched by taking the recorded intent with nextRequest and starting it by hand, and
 * their results go back through receiveResult. Because the server persists across tests, several
 * tests remove the groups or requests they add before they end.
 */
package com.norlebex.app.social

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import com.google.android.material.tabs.TabLayout
import com.norlebex.app.AppHost
import com.norlebex.app.LoginTest
import com.norlebex.app.R
import com.norlebex.app.ui.main.MainActivity
import com.norlebex.app.ui.main.MainMenuOptions
import com.norlebex.app.ui.social.SocialFragment
import com.norlebex.app.ui.social.filters.ContactFilterActivity
import com.norlebex.app.ui.social.filters.GroupFilterActivity
import com.norlebex.app.ui.social.groups.create.CreateGroupActivity
import com.norlebex.app.ui.social.groups.detail.GroupDetailActivity
import com.norlebex.app.ui.social.groups.detail.comment.CommentDetailActivity
import com.norlebex.data.repository.GroupsRepository
import com.norlebex.domain.model.UserFilterModel
import com.norlebex.domain.model.WorkgroupTypeModel
import com.midatix.zappbase.app.ui.dialog.CustomBottomSheetDialog
import com.midatix.zappbase.app.ui.dialog.CustomDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.koin.java.KoinJavaComponent

/**
 * The social tab: groups to explore and the user's own, their filter, creating and deleting a
 * group, a group's wall, followers and files, a comment's replies, and the directory with its
 * contact filter, on the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class SocialTest {

    /**
     * Class-wide server, so members, comments and likes added here remain for the later tests in
     * this class.
     */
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
     * Both fields are set by social() and read by page, search and openGroup, so social() must run
     * first in each test.
     */
    private lateinit var main: MainActivity
    private lateinit var social: SocialFragment

    /**
     * An activity that is already signed in can be passed in; the paging test does this after
     * creating groups through the repository.
     */
    private fun social(signedIn: MainActivity? = null) {
        main = signedIn ?: AppHost.login(LoginTest.EMAIL, LoginTest.PASSWORD) as MainActivity
        main.changeFragment(MainMenuOptions.SOCIAL)
        AppHost.waitUntil { (main.supportFragmentManager.findFragmentById(R.id.flMain) as? SocialFragment)?.view != null }
        social = main.supportFragmentManager.findFragmentById(R.id.flMain) as SocialFragment
    }

    /** The list of the given tab, once shown. */
    private fun page(position: Int): RecyclerView {
        // Switches without smooth scrolling so the page is created at once. Its fragment is then
        // found under the "f" plus position tag that ViewPager2 gives its pages.
        social.requireView().findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(position, false)
        AppHost.waitUntil { social.childFragmentManager.findFragmentByTag("f$position")?.view != null }
        return social.childFragmentManager.findFragmentByTag("f$position")!!.requireView().findViewById(R.id.recyclerview)
    }

    /**
     * Sets the text and then sends the keyboard's search action, as a user pressing search would.
     */
    private fun search(text: String) {
        social.requireView().findViewById<EditText>(R.id.etSearch).apply {
            setText(text)
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
    }

    /**
     * Polls nextStartedActivity, which removes the intent it returns, until some start has been
     * recorded.
     */
    private fun nextRequest(from: Activity): Intent {
        var request: Intent? = null
        AppHost.waitUntil { request = shadowOf(from).nextStartedActivity; request != null }
        return request!!
    }

    /**
     * Always opens the group from the explore tab. It returns the request together with the
     * started activity, so a caller can later pass a result to that request.
     */
    private fun openGroup(title: String): Pair<Intent, GroupDetailActivity> {
        val explore = page(0)
        row(explore, title).performClick()
        val request = nextRequest(main)
        return request to AppHost.start(request) as GroupDetailActivity
    }

    @Test
    fun hubListsGroupsToExploreAndTheUsersOwn() {
        social()
        val tabs = social.requireView().findViewById<TabLayout>(R.id.tlTabs)
        // The tab labels must come in this order: explore, own groups, directory.
        assertEquals(listOf(main.getString(R.string.explore), main.getString(R.string.your_groups), main.getString(R.string.directory)),
            (0..2).map { tabs.getTabAt(it)!!.text.toString() })
        val explore = page(0)
        // Explore starts with three groups, and searching "robot" leaves one.
        waitCount(explore, 3)
        search("robot")
        waitCount(explore, 1)
        assertTrue("Robotics Club" in AppHost.texts(explore))

        // Another tab clears the search: the user belongs to two groups.
        val mine = page(1)
        waitCount(mine, 2)
        assertEquals("", social.requireView().findViewById<EditText>(R.id.etSearch).text.toString())
    }

    @Test
    @Config(qualifiers = "w400dp-h600dp")
    fun aFailedPageOfGroupsIsAskedForAgainOnTheNextScroll() {
        val signedIn = AppHost.login(LoginTest.EMAIL, LoginTest.PASSWORD) as MainActivity
        val groups = KoinJavaComponent.get<GroupsRepository>(GroupsRepository::class.java)
        // Adding thirteen public groups makes 3 + 13 = 16. The first page then shows fifteen and
        // page 2 carries the sixteenth.
        val created = (1..13).map { groups.createGroup(WorkgroupTypeModel.PUBLIC.id, "Study room $it", "", "").blockingGet() }
        try {
            // The next page=2 request fails, so only the first fifteen load at first.
            server.failNext("page=2")
            social(signedIn)
            val explore = page(0)
            AppHost.waitUntil { explore.adapter!!.itemCount == 15 }
            // Scrolling to the last row asks for page 2, and its failure shows a CustomDialog on
            // main.
            explore.scrollToPosition(14)
            AppHost.waitUntil { main.supportFragmentManager.fragments.any { it is CustomDialog } }
            // Scrolling back to the top, idling the main looper and scrolling to the end again
            // asks for page 2 once more, which now adds the sixteenth group.
            explore.scrollToPosition(0)
            shadowOf(Looper.getMainLooper()).idle()
            explore.scrollToPosition(14)
            AppHost.waitUntil { explore.adapter!!.itemCount == 16 }
        } finally {
            // The thirteen groups are deleted even if the test fails, so explore is back to three
            // groups for the other tests.
            created.forEach { groups.deleteGroup(it.id).blockingAwait() }
        }
    }

    @Test
    fun groupFilterKeepsPrivateGroupsWhichAreJoinedOnRequest() {
        social()
        val explore = page(0)
        waitCount(explore, 3)
        social.requireView().findViewById<View>(R.id.btnFilter).performClick()
        val request = nextRequest(main)
        val filter = AppHost.start(request) as GroupFilterActivity
        // The form row opens the privacy bottom sheet, where private is picked and then confirmed.
        filter.findViewById<View>(R.id.lForm).performClick()
        tapInDialog<CustomBottomSheetDialog>(filter, filter.getString(R.string.private_))
        tapInDialog<CustomBottomSheetDialog>(filter, filter.getString(R.string.search))
        filter.findViewById<View>(R.id.btnSearch).performClick()
        // The filter returns the privacy as a parcelable WorkgroupTypeModel under
        // GROUP_PRIVACITY_EXTRA.
        val result = shadowOf(filter).resultIntent
        assertEquals(WorkgroupTypeModel.PRIVATE, result.getParcelableExtra<WorkgroupTypeModel>(GroupFilterActivity.GROUP_PRIVACITY_EXTRA))

        // Once the filter is applied, one of the three explore groups remains, the private one.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, result)
        waitCount(explore, 1)
        assertTrue("Data Science Study Group" in AppHost.texts(explore))

        // Not a member: the group opens without an error, and joining asks to be let in.
        val (_, detail) = openGroup("Data Science Study Group")
        // After the progress view hides, idling the main looper runs any pending work, so a popup
        // would already exist when none is checked for.
        AppHost.waitUntil { detail.findViewById<View>(R.id.frmProgress).visibility == View.GONE }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(detail.supportFragmentManager.fragments.none { it is CustomDialog })
        val list = detail.findViewById<RecyclerView>(R.id.rvGroups)
        // Following a private group turns the button into pending instead of joining.
        row(list, "Data Science Study Group").findViewById<View>(R.id.btnFollow).performClick()
        AppHost.waitUntil { row(list, "Data Science Study Group").findViewById<TextView>(R.id.btnFollow).text == detail.getString(R.string.pending) }
        // The request withdrawn, the user's groups stay as the other tests find them.
        row(list, "Data Science Study Group").findViewById<View>(R.id.btnFollow).performClick()
        AppHost.waitUntil { row(list, "Data Science Study Group").findViewById<TextView>(R.id.btnFollow).text == detail.getString(R.string.follow) }
    }

    @Test
    fun createdGroupIsListedAndItsAdminDeletesIt() {
        // The create-group entry is found by its text on main; the directory test checks that it
        // is absent on the directory tab.
        social()
        waitCount(page(0), 3)
        viewWithText(main, main.getString(R.string.create_group)).performClick()
        val create = AppHost.waitNext(main) as CreateGroupActivity
        create.findViewById<EditText>(R.id.etGroupName).setText("Chess Club")
        create.findViewById<EditText>(R.id.etShortDescription).setText("Weekly games")
        create.findViewById<EditText>(R.id.etLongDescription).setText("Every Friday in the library.")
        // The privacy row opens a bottom sheet, where public is picked and confirmed before create
        // is tapped.
        create.findViewById<View>(R.id.tvPrivacy).performClick()
        tapInDialog<CustomBottomSheetDialog>(create, create.getString(R.string.public_))
        tapInDialog<CustomBottomSheetDialog>(create, create.getString(R.string.accept))
        create.findViewById<View>(R.id.btnCreate).performClick()
        AppHost.waitUntil { create.isFinishing }

        // Searching narrows explore to the new group before it is opened.
        search("chess")
        waitCount(page(0), 1)
        val (_, detail) = openGroup("Chess Club")
        // The right icon appears once the detail has loaded. It opens the same CreateGroupActivity
        // in edit mode, filled in with the group's name.
        AppHost.waitUntil { detail.findViewById<View>(R.id.rightIcon).isShown }
        detail.findViewById<View>(R.id.rightIcon).performClick()
        val editRequest = nextRequest(detail)
        val edit = AppHost.start(editRequest) as CreateGroupActivity
        assertEquals("Chess Club", edit.findViewById<EditText>(R.id.etGroupName).text.toString())
        // Delete asks for confirmation, then the edit screen finishes with RESULT_OK.
        edit.findViewById<View>(R.id.btnDelete).performClick()
        tapInDialog<CustomDialog>(edit, edit.getString(R.string.accept))
        AppHost.waitUntil { edit.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)

        // Once given that result, the detail finishes itself at once with RESULT_OK.
        shadowOf(detail).receiveResult(editRequest, Activity.RESULT_OK, Intent())
        assertTrue(detail.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
    }

    @Test
    fun groupWallFollowersAndFiles() {
        social()
        waitCount(page(0), 3)
        val (_, detail) = openGroup("Robotics Club")
        // The wall lists four rows. Row 0 holds the tab header with the followers and files tabs,
        // and row 1 the comment box; the later getChildAt calls rely on this.
        val list = detail.findViewById<RecyclerView>(R.id.rvGroups)
        waitCount(list, 4)

        // Posting from the comment box adds a fifth row showing the new text.
        list.getChildAt(1).findViewById<EditText>(R.id.etComment).setText("See you there!")
        list.getChildAt(1).findViewById<View>(R.id.btnSend).performClick()
        waitCount(list, 5)
        row(list, "See you there!")

        // Liking a post marks its likes view as selected.
        row(list, "Wiring diagram for the arm.").findViewById<View>(R.id.tvLikes).performClick()
        AppHost.waitUntil { row(list, "Wiring diagram for the arm.").findViewById<View>(R.id.tvLikes).isSelected }

        // The admin accepts the pending member.
        list.getChildAt(0).findViewById<View>(R.id.tvTabFollowers).performClick()
        waitCount(list, 4)
        val positive = row(list, "Marc Vidal").findViewById<TextView>(R.id.btnPositive)
        assertEquals(detail.getString(R.string.accept), positive.text.toString())
        positive.performClick()
        AppHost.waitUntil { row(list, "Marc Vidal").findViewById<TextView>(R.id.btnPositive).text == detail.getString(R.string.admin) }

        // The files tab has two rows, the header and one file. Tapping the file queues one
        // DownloadManager request, which the shadow counts.
        list.getChildAt(0).findViewById<View>(R.id.tvTabFiles).performClick()
        waitCount(list, 2)
        list.getChildAt(1).performClick()
        assertEquals(1, shadowOf(detail.getSystemService(DownloadManager::class.java)).requestCount)

        // Back finishes the detail with RESULT_OK.
        detail.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
    }

    @Test
    fun commentDetailRepliesAndTheWallCountsThem() {
        social()
        waitCount(page(0), 3)
        val (_, detail) = openGroup("Robotics Club")
        val list = detail.findViewById<RecyclerView>(R.id.rvGroups)
        waitCount(list, 4)
        val parent = "Thursday's session moves to Lab 2.1."
        // The reply count is shown through the social_replies_x format and starts at 1 for this
        // post.
        assertEquals(detail.getString(R.string.social_replies_x, 1), row(list, parent).findViewById<TextView>(R.id.tvReplies).text.toString())
        // The replies view opens the comment's detail for a result; its list shows two rows.
        row(list, parent).findViewById<View>(R.id.tvReplies).performClick()
        val request = nextRequest(detail)
        val comment = AppHost.start(request) as CommentDetailActivity
        val replies = comment.findViewById<RecyclerView>(R.id.rvComments)
        waitCount(replies, 2)
        assertTrue("I'll bring the new servos." in AppHost.texts(replies))

        // Sending a reply adds a third row, and back finishes with RESULT_OK.
        comment.findViewById<EditText>(R.id.etComment).setText("Thanks!")
        comment.findViewById<View>(R.id.btnSend).performClick()
        waitCount(replies, 3)
        comment.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(comment).resultCode)

        // Once given that result, the wall shows the parent's count as 2.
        shadowOf(detail).receiveResult(request, Activity.RESULT_OK, Intent())
        AppHost.waitUntil {
            row(list, parent).findViewById<TextView>(R.id.tvReplies).text.toString() == detail.getString(R.string.social_replies_x, 2)
        }
    }

    @Test
    fun directorySendsAFriendRequest() {
        social()
        val directory = page(2)
        val add = row(directory, "Sofía Navarro").findViewById<TextView>(R.id.btnAdd)
        // On the directory tab the create-group entry is not among main's texts.
        assertFalse(main.getString(R.string.create_group) in AppHost.texts(main))
        assertEquals(main.getString(R.string.add), add.text.toString())
        // Tapping add on another user's row changes the button from add to pending.
        add.performClick()
        AppHost.waitUntil { row(directory, "Sofía Navarro").findViewById<TextView>(R.id.btnAdd).text == main.getString(R.string.pending) }
    }

    @Test
    fun contactFilterNarrowsTheDirectoryToAHeadquarter() {
        social()
        val directory = page(2)
        // Waits for the directory to load before the filter is opened.
        row(directory, "Sofía Navarro")
        social.requireView().findViewById<View>(R.id.btnFilter).performClick()
        val request = nextRequest(main)
        val filter = AppHost.start(request) as ContactFilterActivity
        // The rows open their choosers once the filters have loaded.
        AppHost.waitUntil {
            // Each failed check taps the headquarter row again, so the loop ends on the first tap
            // made after the filters load.
            filter.supportFragmentManager.fragments.any { it is CustomBottomSheetDialog } ||
                run { filter.findViewById<View>(R.id.tvHeadquarter).performClick(); false }
        }
        // Picks the campus in the sheet and confirms it, then waits for the row to show the
        // choice.
        tapInDialog<CustomBottomSheetDialog>(filter, "South Campus")
        tapInDialog<CustomBottomSheetDialog>(filter, filter.getString(R.string.search))
        AppHost.waitUntil { filter.findViewById<TextView>(R.id.tvHeadquarter).text.toString() == "South Campus" }
        filter.findViewById<View>(R.id.btnSearch).performClick()
        // The result carries a UserFilterModel whose headquarter name is the chosen campus.
        val result = shadowOf(filter).resultIntent
        assertEquals("South Campus", result.getParcelableExtra<UserFilterModel>(ContactFilterActivity.CONTACT_FILTERS_EXTRA)!!.headquarter!!.name)

        // With the filter applied, the directory narrows to two users, and the expected contact is
        // among them.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, result)
        AppHost.waitUntil { directory.adapter!!.itemCount == 2 }
        row(directory, "Ana Gómez")
    }
}

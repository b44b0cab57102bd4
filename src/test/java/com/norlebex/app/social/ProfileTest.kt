/*
 * Drives the profile screens against one backend shared by the class, on a tall 400 by 1600 dp
 * configuration so more of each page lays out at once. Most tests start from myProfile, which
 * signs in, opens the personal area, taps the show-profile entry until a start is recorded, and
 * then creates that ProfileActivity. Child screens are started from intents taken with
 * nextRequest. Their outcome is either checked by result code or handed back to the caller with
 * receiveResult. The edit test also reads the saved user through the Koin-provided UserInteractor
 * to confirm what was stored.
 */
package com.norlebex.app.social

import android.app.Activity
import android.content.Intent
import android.view.View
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
import com.norlebex.app.ui.profile.detail.ContactsActivity
import com.norlebex.app.ui.profile.detail.ProfileActivity
import com.norlebex.app.ui.profile.detail.RequestsActivity
import com.norlebex.app.ui.profile.detail.platforms.PlatformsActivity
import com.norlebex.app.ui.profile.edit.EditProfileActivity
import com.norlebex.app.ui.social.SocialFragment
import com.norlebex.domain.interactor.UserInteractor
import com.midatix.zappbase.app.ui.dialog.CustomBottomSheetDialog
import com.midatix.zappbase.app.ui.dialog.CustomDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Profiles from the personal area and the directory: friendship, blocking, editing the profile and
 * its platform links, contacts and friend requests, on the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ProfileTest {

    /**
     * Class-wide server, so friendships, blocks and edits made by one test stay visible to the
     * later tests in this class.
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
     * Set by myProfile or by the blocking test, and used as the activity whose recorded starts are
     * read.
     */
    private lateinit var main: MainActivity

    /**
     * nextStartedActivity removes the intent it returns, so each call takes a new start. The
     * lambda both assigns and tests, so request holds the intent once the wait ends.
     */
    private fun nextRequest(from: Activity): Intent {
        var request: Intent? = null
        AppHost.waitUntil { request = shadowOf(from).nextStartedActivity; request != null }
        return request!!
    }

    /** The user's own profile, opened from the personal area. */
    private fun myProfile(): ProfileActivity {
        main = AppHost.login(LoginTest.EMAIL, LoginTest.PASSWORD) as MainActivity
        main.changeFragment(MainMenuOptions.PROFILE)
        // The show-profile entry may not exist right after the fragment switch. Each check taps it
        // if it is found and reports false, until a start has been recorded; a missing view makes
        // the tap a no-op.
        AppHost.waitUntil {
            shadowOf(main).peekNextStartedActivity() != null ||
                run { main.findViewById<View>(R.id.tvShowProfile)?.performClick(); false }
        }
        // waitNext creates the recorded activity. The user's name appearing means the profile data
        // has loaded.
        val profile = AppHost.waitNext(main) as ProfileActivity
        AppHost.waitUntil { "Laura Martín" in AppHost.texts(profile) }
        return profile
    }

    @Test
    fun ownProfileListsTheUsersGroups() {
        val profile = myProfile()
        // The default user belongs to two groups, and the contacts entry and the LinkedIn label
        // both show on their profile.
        waitCount(profile.findViewById<RecyclerView>(R.id.rvGroups), 2)
        assertTrue(profile.getString(R.string.contacts) in AppHost.texts(profile))
        assertTrue(profile.getString(R.string.social_platform_linkedin) in AppHost.texts(profile))
    }

    @Test
    fun anotherProfileIsBefriendedAndBlocked() {
        main = AppHost.login(LoginTest.EMAIL, LoginTest.PASSWORD) as MainActivity
        main.changeFragment(MainMenuOptions.SOCIAL)
        AppHost.waitUntil { (main.supportFragmentManager.findFragmentById(R.id.flMain) as? SocialFragment)?.view != null }
        val social = main.supportFragmentManager.findFragmentById(R.id.flMain) as SocialFragment
        // ViewPager2 tags each page fragment "f" plus its position, so tag f2 is the directory
        // page. The page is switched without smooth scrolling so it is created at once.
        social.requireView().findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(2, false)
        AppHost.waitUntil { social.childFragmentManager.findFragmentByTag("f2")?.view != null }
        row(social.childFragmentManager.findFragmentByTag("f2")!!.requireView().findViewById(R.id.recyclerview), "Sofía Navarro").performClick()
        val profile = AppHost.start(nextRequest(main)) as ProfileActivity
        AppHost.waitUntil { "Sofía Navarro" in AppHost.texts(profile) }

        // Tapping add turns the button into pending; viewWithText waits until that text is shown.
        viewWithText(profile, profile.getString(R.string.add)).performClick()
        viewWithText(profile, profile.getString(R.string.pending))

        // The right icon opens a bottom sheet. Block is chosen, then accepted, and a thank-you
        // text confirms the block.
        profile.findViewById<View>(R.id.rightIcon).performClick()
        tapInDialog<CustomBottomSheetDialog>(profile, profile.getString(R.string.user_block))
        tapInDialog<CustomBottomSheetDialog>(profile, profile.getString(R.string.accept))
        viewWithText(profile, profile.getString(R.string.thanks_for_letting))
        // Back finishes the profile with RESULT_OK.
        profile.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(profile).resultCode)
    }

    @Test
    fun editProfileSavesAboutMe() {
        val profile = myProfile()
        profile.findViewById<View>(R.id.tvEdit).performClick()
        val request = nextRequest(profile)
        val edit = AppHost.start(request) as EditProfileActivity
        AppHost.waitUntil { "Laura Martín" in AppHost.texts(edit) }
        // The about-me field is found by its hint among all EditTexts in the window.
        val aboutMe = AppHost.all(edit.window.decorView).filterIsInstance<EditText>().first { it.hint == edit.getString(R.string.social_about_me) }
        aboutMe.setText("Robots and long runs.")
        // The save button here has the id btnSearch. It asks for confirmation before the screen
        // finishes with RESULT_OK.
        edit.findViewById<View>(R.id.btnSearch).performClick()
        tapInDialog<CustomDialog>(edit, edit.getString(R.string.accept))
        AppHost.waitUntil { edit.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        // The result is handed back with an empty Intent; only its code carries information.
        shadowOf(profile).receiveResult(request, Activity.RESULT_OK, Intent())

        // Reads the user back by blocking on the interactor's call. Besides the new about-me text,
        // the current-study tag and the subcategory must be unchanged, so saving one field keeps
        // the others.
        val saved = KoinJavaComponent.get<UserInteractor>(UserInteractor::class.java).getMyUser().blockingGet()
        assertEquals("Robots and long runs.", saved.userData?.aboutMe)
        assertEquals(listOf("tag-cur-bachelor"), saved.tagCurrentStudy.map { it.id })
        assertEquals("cat-eng-cs", saved.subcategory?.id)
    }

    @Test
    fun platformLinksAreSavedAndShownOnTheProfile() {
        val profile = myProfile()
        // The Twitter label is absent before the edit, so its appearance later comes from this
        // save.
        assertTrue(profile.getString(R.string.social_platform_twitter) !in AppHost.texts(profile))
        viewWithText(profile, profile.getString(R.string.platforms)).performClick()
        val request = nextRequest(profile)
        val platforms = AppHost.start(request) as PlatformsActivity
        // The platforms screen opens filled in with the stored LinkedIn link.
        assertEquals("https://www.linkedin.com/in/laura-martin-cs", platforms.findViewById<EditText>(R.id.etLinkedIn).text.toString())
        platforms.findViewById<EditText>(R.id.etTwitter).setText("twitter.com/laura")
        platforms.findViewById<View>(R.id.btnSave).performClick()
        tapInDialog<CustomDialog>(platforms, platforms.getString(R.string.accept))
        AppHost.waitUntil { platforms.isFinishing }

        // Once the profile receives RESULT_OK it shows the Twitter label.
        shadowOf(profile).receiveResult(request, Activity.RESULT_OK, Intent())
        viewWithText(profile, profile.getString(R.string.social_platform_twitter))
    }

    @Test
    fun contactsListsFriendsAndUnfriends() {
        val profile = myProfile()
        viewWithText(profile, profile.getString(R.string.contacts)).performClick()
        val contacts = AppHost.start(nextRequest(profile)) as ContactsActivity
        val list = contacts.findViewById<RecyclerView>(R.id.recyclerview)
        // One friend is listed. Its row's btnAdd removes the friendship, which empties the list
        // and shows the empty_users text.
        waitCount(list, 1)
        row(list, "Pablo Ruiz").findViewById<View>(R.id.btnAdd).performClick()
        AppHost.waitUntil { list.adapter!!.itemCount == 0 }
        assertTrue(contacts.getString(R.string.empty_users) in AppHost.texts(contacts))
    }

    @Test
    fun requestsAreAcceptedAndCancelled() {
        val profile = myProfile()
        viewWithText(profile, profile.getString(R.string.requests)).performClick()
        val requests = AppHost.start(nextRequest(profile)) as RequestsActivity
        val list = requests.findViewById<RecyclerView>(R.id.recyclerview)
        // Accepting the only incoming request empties the first tab.
        row(list, "Ana Gómez").findViewById<View>(R.id.btnAccept).performClick()
        AppHost.waitUntil { list.adapter!!.itemCount == 0 }

        // The second tab shares the same RecyclerView. Its row has no accept button, only cancel,
        // and cancelling empties that list too.
        requests.findViewById<TabLayout>(R.id.tlTabs).getTabAt(1)!!.select()
        val marc = row(list, "Marc Vidal")
        assertEquals(View.GONE, marc.findViewById<View>(R.id.btnAccept).visibility)
        marc.findViewById<View>(R.id.btnCancel).performClick()
        AppHost.waitUntil { list.adapter!!.itemCount == 0 }
        // Back finishes the requests screen with RESULT_OK.
        requests.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(requests).resultCode)
    }
}

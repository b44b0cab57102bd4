/*
 * Runs a three-tab social screen: a ViewPager2 filled by SocialPageAdapter is linked to a tab
 * strip, and a search field plus filter and create-group buttons are bound through data binding.
 * All of the screen's state is kept in an activity-scoped SocialViewModel, so the page fragments
 * read the same search text and filters. Changing page clears the search text and filters, records
 * the page, and then sends a ListsUpdate for the new page. A search action or an accepted filter
 * result sends the same signal for the current page. The binding is assigned in onCreateView, and
 * onViewCreated depends on it.
 */
package com.norlebex.app.ui.social

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.norlebex.app.R
import com.norlebex.app.databinding.FragmentSocialBinding
import com.norlebex.app.ext.FlavorConstants
import com.norlebex.app.ui.main.MainFragment
import com.norlebex.app.ui.social.SocialViewModel.ListsUpdate
import com.norlebex.app.ui.social.filters.ContactFilterActivity
import com.norlebex.app.ui.social.filters.GroupFilterActivity
import com.midatix.zappbase.app.ext.hideKeyboard
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import rx_activity_result2.RxActivityResult

class SocialFragment : MainFragment() {

    private lateinit var binding: FragmentSocialBinding
    /**
     * Koin's sharedViewModel scopes the view model to the host activity, so the pages that
     * SocialPageAdapter creates can get this same instance and react to the values set here.
     */
    private val socialViewModel by sharedViewModel<SocialViewModel>()
    private val flavorConstants by inject<FlavorConstants>()

    override fun getAnalyticsEvent() = "Social"

    override fun getAnalyticsTitle() = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSocialBinding.inflate(inflater, container, false)
        // The binding receives the LiveData objects themselves. Giving it the view lifecycle owner
        // makes the bound views follow their changes only while this view exists.
        binding.apply {
            search = socialViewModel.searchText
            isGroupTab = socialViewModel.isGroupTab
            hasCreatePermission = socialViewModel.hasCreatePermission
            handler = ClickHandler()
            lifecycleOwner = viewLifecycleOwner
        }
        getString(R.string.social).also { setTitle(it) }
        setRightIcon(R.drawable.selector_icn_notification, R.color.color1) {
            startActivity(navigator.navigateToNotification())
        }

        // The chat shortcut is added only when the flavor constants enable social features;
        // otherwise only the notification icon is shown.
        if (flavorConstants.showSocial()) setSecondaryRightIcon(
            R.drawable.selector_icn_chat, R.color.color1,
            R.drawable.icn_chat_ball
        ) {
            startActivity(navigator.navigateToChats())
        }

        // The result is not used here. Any effect of the call on the UI comes through
        // hasCreatePermission, which the view model sets when the permissions load successfully.
        socialViewModel.getUserPermissions().observe(viewLifecycleOwner, getResultObjectObserver {

        })

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // FragmentStateAdapter built from a fragment manages the pages with that fragment's child
        // fragment manager and lifecycle.
        binding.viewPager.adapter =
            SocialPageAdapter(this)
        // Tab titles follow the adapter's page order: 0 is explore, 1 is your groups and 2 is the
        // directory. Any other position gets no text.
        TabLayoutMediator(binding.tlTabs, binding.viewPager) { tab, position ->
            when (position) {
                0 -> tab.text = getString(R.string.explore)
                1 -> tab.text = getString(R.string.your_groups)
                2 -> tab.text = getString(R.string.directory)
            }
        }.attach()
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // The search text and both filters are cleared before updateListsListener is set,
                // so the new page reloads without the previous tab's criteria. For example, moving
                // to page 2 sets currentPage to 2, sets isGroupTab to false and sends DIRECTORY.
                socialViewModel.apply {
                    searchText.value = ""
                    groupFilter.value = null
                    userFilter.value = null
                    currentPage = position
                    isGroupTab.value = position != 2
                    updateListsListener.value = ListsUpdate.findByPage(position)
                }
            }
        })

        // Only the search action sends a reload, and only for the current page. Returning false
        // lets the editor's default handling of the action continue.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                socialViewModel.updateListsListener.value =
                    ListsUpdate.findByPage(socialViewModel.currentPage)
                requireActivity().hideKeyboard()
            }
            false
        }
    }

    /**
     * It is an inner class so it can use the fragment's navigator and view model. It is bound as
     * the layout's handler.
     */
    inner class ClickHandler {

        /**
         * Both group pages (0 and 1) share the group filter, while page 2 uses the contact filter.
         * The current filter value is passed to the navigator when the screen is opened.
         */
        fun filter() {
            when (socialViewModel.currentPage) {
                0, 1 -> RxActivityResult.on(this@SocialFragment)
                    .startIntent(navigator.navigateToGroupFilter(socialViewModel.groupFilter.value))
                    .subscribe { result ->
                        if (result.resultCode() == RESULT_OK) {
                            // Only on RESULT_OK is the returned filter stored and a reload sent. A
                            // cancelled result leaves both the filter and the lists unchanged.
                            // currentPage is read when the result arrives, not when the filter
                            // screen was launched.
                            socialViewModel.groupFilter.value =
                                result.data().getParcelableExtra(GroupFilterActivity.GROUP_PRIVACITY_EXTRA)
                            socialViewModel.updateListsListener.value =
                                ListsUpdate.findByPage(socialViewModel.currentPage)
                        }
                    }
                2 -> RxActivityResult.on(this@SocialFragment)
                    .startIntent(navigator.navigateToContactFilter(socialViewModel.userFilter.value))
                    .subscribe { result ->
                        if (result.resultCode() == RESULT_OK) {
                            // The contact filter works the same way as the group branch, storing
                            // its result in userFilter.
                            socialViewModel.userFilter.value =
                                result.data().getParcelableExtra(ContactFilterActivity.CONTACT_FILTERS_EXTRA)
                            socialViewModel.updateListsListener.value =
                                ListsUpdate.findByPage(socialViewModel.currentPage)
                        }
                    }
            }
        }

        fun createGroup() {
            startActivity(navigator.navigateToCreateGroup())
        }
    }
}

/*
 * Shows a two-column grid of users from ContactsViewModel's friendship list, with text search, a
 * filter screen and page-by-page loading. getUsers asks the view model for a page. The users
 * observer attaches the scroll listener again only while currentPage is below maxPages. The
 * listener detaches itself before asking for the next page. A search, an accepted filter or a
 * RESULT_OK from a profile resets both paging counters to zero before reloading. A tap on a user
 * checks the USER_VIEW permission and loads the user's detail before the profile opens.
 */
package com.norlebex.app.ui.profile.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlebex.app.R
import com.norlebex.app.databinding.ActivityContactsBinding
import com.norlebex.app.ui.base.BaseToolbarActivity
import com.norlebex.app.ui.social.directory.DirectoriesAdapter
import com.norlebex.app.ui.social.directory.DirectoriesItemClickHandler
import com.norlebex.app.ui.social.filters.ContactFilterActivity
import com.norlebex.domain.model.PermissionTypeModel
import com.norlebex.domain.model.UserListModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import rx_activity_result2.Result
import rx_activity_result2.RxActivityResult

class ContactsActivity : BaseToolbarActivity() {

    override fun getAnalyticsEvent() = "Contactos"

    override fun getAnalyticsTitle() = null

    private lateinit var binding: ActivityContactsBinding
    private val viewModel: ContactsViewModel by viewModel()

    /**
     * Loads the next page near the end of the grid. The users observer and the getUsers error path
     * attach it again.
     */
    private val scrollViewListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager: GridLayoutManager = binding.rvContacts.recyclerview.layoutManager as GridLayoutManager
            val spareElements = 4
            // With 20 items, the next page loads once the last visible position is above 16. It
            // also needs currentPage to be below maxPages.
            if (adapter.itemCount - spareElements < layoutManager.findLastVisibleItemPosition() && viewModel.currentPage < viewModel.maxPages) {
                // Detaching first stops later scroll events from sending more page requests while
                // one is still loading.
                binding.rvContacts.recyclerview.removeOnScrollListener(this)
                getUsers()
            }
            super.onScrolled(recyclerView, dx, dy)
        }
    }

    companion object {
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, ContactsActivity::class.java)
        }
    }

    private val adapter = DirectoriesAdapter(object : DirectoriesItemClickHandler {
        override fun onItemClick(item: UserListModel) {
            navigateToProfile(item.id) {
                RxActivityResult.on(this@ContactsActivity)
                    .startIntent(navigator.navigateToProfile(it, false, false)).subscribe { result: Result<ContactsActivity> ->
                        if (result.resultCode() == RESULT_OK) {
                            // Zeroing both counters makes the reload start again from the first
                            // page. The call passes true as filtersChanged.
                            viewModel.currentPage = 0
                            viewModel.maxPages = 0
                            getUsers(true)
                        }
                    }
            }
        }

        override fun onAddClicked(item: UserListModel) {
            showLoading()
            // Calls deleteFriendship for the tapped item. The loading indicator hides when the
            // result event arrives.
            viewModel.deleteFriendship(item).observe(this@ContactsActivity, getResultEventObserver(
                action = {
                    hideLoading()
                })
            )
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityContactsBinding.inflate(layoutInflater)
        binding.search = viewModel.searchText
        binding.isEmpty = viewModel.isEmpty
        binding.text = getString(R.string.empty_users)

        // Without a lifecycle owner, the LiveData-backed search and empty-state bindings would not
        // update the layout.
        binding.lifecycleOwner = this

        binding.handler = ClickHandler()

        binding.rvContacts.recyclerview.apply {
            layoutManager = GridLayoutManager(this@ContactsActivity, 2)
            adapter = this@ContactsActivity.adapter
        }

        setContentView(binding.root)

        setTitle(getString(R.string.contacts))
        setBackIcon()

        viewModel.users.observe(this, {
            // Removing before adding keeps the listener registered at most once, even when several
            // pages arrive.
            this.binding.rvContacts.recyclerview.removeOnScrollListener(scrollViewListener)
            if (viewModel.currentPage < viewModel.maxPages)
                this.binding.rvContacts.recyclerview.addOnScrollListener(scrollViewListener)
            // The adapter gets the whole list the view model posts. Combining pages is left to the
            // view model.
            adapter.update(it)
        })

        binding.etSearch.apply {
            // Only the search action resets paging and reloads. Returning false leaves the
            // editor's default handling in place.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    viewModel.currentPage = 0
                    viewModel.maxPages = 0

                    getUsers()
                }
                false
            }
        }

        getUsers()
    }

    /**
     * Sends the current search text and filter with filtersChanged. It shows loading until the
     * observer gets a result.
     */
    fun getUsers(filtersChanged: Boolean = false) {
        showLoading()
        viewModel.getFriendship(viewModel.searchText.value, viewModel.userFilter.value, filtersChanged)
            .observe(this@ContactsActivity, getResultObjectObserver(
                action = {
                    hideLoading()
                },
                actionError = { error, default ->
                    // A failed page posts no list, so the listener comes back here for the next scroll.
                    binding.rvContacts.recyclerview.removeOnScrollListener(scrollViewListener)
                    binding.rvContacts.recyclerview.addOnScrollListener(scrollViewListener)
                    default(error)
                })
            )
    }

    override fun onBackPressed() {
        // Returns RESULT_OK to the caller whenever the user leaves with back.
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    /**
     * A user without USER_VIEW gets the no-permission popup, and no detail is requested. With the
     * permission, the fetched detail is handed to navigation.
     */
    private fun navigateToProfile(userId: String, navigation: (UserListModel) -> Unit) {
        viewModel.getUserPermissions().observe(this, getResultObjectObserver(
            action = { permissions ->
                if (permissions.contains(PermissionTypeModel.USER_VIEW)) {
                    showLoading()

                    viewModel.getUserDetail(userId).observe(this, getResultObjectObserver(
                        action = { user ->
                            hideLoading()
                            navigation.invoke(user)
                        })
                    )
                } else {
                    showNoFeaturePermissionPopup()
                }
            }
        ))
    }

    inner class ClickHandler {

        /**
         * Opens the filter screen with the current filter. On RESULT_OK, it takes the parcelable
         * under CONTACT_FILTERS_EXTRA as the new filter and reloads from page zero. The
         * subscription is registered through addDisposable.
         */
        fun filter() {
            addDisposable(
                RxActivityResult.on(this@ContactsActivity)
                    .startIntent(navigator.navigateToContactFilter(viewModel.userFilter.value))
                    .subscribe {
                        if (it.resultCode() == RESULT_OK) {
                            viewModel.userFilter.value =
                                it.data().getParcelableExtra(ContactFilterActivity.CONTACT_FILTERS_EXTRA)
                            viewModel.currentPage = 0
                            viewModel.maxPages = 0

                            getUsers(true)
                        }
                    }
            )
        }
    }

}

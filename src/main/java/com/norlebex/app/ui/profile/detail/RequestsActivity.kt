/*
 * Shows a two-column, paged grid of pending friendship requests, split into a received tab and a
 * sent tab, with accept, cancel and open-profile actions on each item. Selecting a tab resets the
 * view model's page counters and sets currentTab, whose observer calls getUsers to fetch a page.
 * The users LiveData then feeds the adapter. The scroll listener removes itself when it asks for a
 * page. It is re-attached only when a list arrives with pages left or a fetch fails, so scrolling
 * starts one page request at a time.
 */
package com.norlebex.app.ui.profile.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.norlebex.app.R
import com.norlebex.app.databinding.ActivityRequestsBinding
import com.norlebex.app.ui.base.BaseToolbarActivity
import com.norlebex.domain.model.PermissionTypeModel
import com.norlebex.domain.model.UserListModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import rx_activity_result2.RxActivityResult

class RequestsActivity : BaseToolbarActivity() {
    private lateinit var binding: ActivityRequestsBinding
    override fun getAnalyticsTitle(): String? = null
    override fun getAnalyticsEvent(): String = "Solicitudes"
    internal val viewModel: RequestsViewModel by viewModel()

    // Loads the next page when the list is scrolled close to its end
    private val scrollViewListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

            val linearLayoutManager =
                binding.rvRequests.recyclerview.layoutManager as GridLayoutManager
            // This fires once the last visible position passes the fourth item from the end. With
            // 20 items, position 17 triggers because 16 < 17, while position 16 does not.
            if (adapter.itemCount - 4 < linearLayoutManager.findLastVisibleItemPosition() &&
                viewModel.currentPage < viewModel.maxPages
            ) {
                // Detaching here stops further scroll events from requesting the same page again
                // before the result arrives.
                binding.rvRequests.recyclerview.removeOnScrollListener(this)
                viewModel.currentTab.value?.let { getUsers(it) }
            }
            super.onScrolled(recyclerView, dx, dy)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRequestsBinding.inflate(layoutInflater)
        binding.text = getString(R.string.empty_users)
        binding.isEmpty = viewModel.isEmpty
        binding.lifecycleOwner = this

        binding.rvRequests.recyclerview.layoutManager = GridLayoutManager(this, 2)
        binding.rvRequests.recyclerview.adapter = adapter
        setContentView(binding.root)
        title = getString(R.string.requests)
        setBackIcon()

        binding.tlTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Zeroing both counters keeps the scroll condition false until the view model sets
                // them again for the new tab.
                viewModel.currentPage = 0
                viewModel.maxPages = 0
                if(tab.position == 0) viewModel.currentTab.value = RequestsViewModel.RequestsTab.RECEIVED else viewModel.currentTab.value = RequestsViewModel.RequestsTab.SENT
            }
        })

        viewModel.currentTab.observe(this, Observer {
            getUsers(it)
        })
        viewModel.users.observe(this, Observer {
            // The listener is re-attached only while pages remain, so it stays off after the last
            // page. Removing it first avoids registering it twice.
            if(viewModel.currentPage < viewModel.maxPages){
                binding.rvRequests.recyclerview.removeOnScrollListener(scrollViewListener)
                binding.rvRequests.recyclerview.addOnScrollListener(scrollViewListener)
            }
            adapter.update(it)
        })
    }

    override fun onBackPressed() {
        // This reports RESULT_OK to the starting activity whether or not anything changed here.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    fun getUsers(tab: RequestsViewModel.RequestsTab){
        // Each tab maps to its own view model call, and the returned LiveData is observed anew on
        // every call.
        val event = when(tab){
            RequestsViewModel.RequestsTab.SENT -> viewModel.getFriendshipPending()
            RequestsViewModel.RequestsTab.RECEIVED -> viewModel.getFriendshipPendingByMe()
        }
        showLoading()
        // On success the loading indicator is hidden. On error the scroll listener is restored
        // before the default error handling runs.
        event.observe(this, getResultObjectObserver({ hideLoading() }, null) { error, default ->
            // A failed page posts no list, so the listener comes back here for the next scroll.
            binding.rvRequests.recyclerview.removeOnScrollListener(scrollViewListener)
            binding.rvRequests.recyclerview.addOnScrollListener(scrollViewListener)
            default(error)
        })
    }


    /**
     * Lazy, so the adapter is built on first use in onCreate once the view model can be resolved.
     * It also receives currentTab.
     */
    private val adapter: RequestsAdapter by lazy {
        RequestsAdapter(viewModel.currentTab, object : RequestsClickHandler {
            override fun onAccept(user: UserListModel) {
                showLoading()
                // Accept and cancel both show loading and hide it when the result event arrives.
                // This handler does not reload the list itself.
                val event = viewModel.acceptFriendshipRequest(user.id)
                event.observe(this@RequestsActivity, getResultEventObserver { hideLoading() })
            }

            override fun onCancel(user: UserListModel) {
                showLoading()
                val event = viewModel.deleteFriendship(user.id)
                event.observe(this@RequestsActivity, getResultEventObserver { hideLoading() })
            }

            override fun onItemClick(user: UserListModel) {
                navigateToProfile(user.id) {
                    RxActivityResult.on(this@RequestsActivity).startIntent(
                        navigator.navigateToProfile(
                            it, false, false
                        )
                    ).subscribe { result ->
                        if (result.resultCode() == Activity.RESULT_OK) {
                            // A RESULT_OK from the profile screen reloads the current tab from its
                            // first page.
                            viewModel.currentPage = 0
                            viewModel.maxPages = 0
                            viewModel.currentTab.value?.let { getUsers(it) }
                        }
                    }
                }
            }
        })
    }


    /**
     * This fetches the current user's permissions first. Only with USER_VIEW does it load the
     * target user's detail and pass it to navigation; otherwise it shows a popup.
     */
    internal fun navigateToProfile(id: String, navigation: (UserListModel) -> Unit) {
        viewModel.getUserPermissions().observe(
            this,
            getResultObjectObserver { permissions ->
                if (permissions.contains(PermissionTypeModel.USER_VIEW)) {
                    showLoading()
                    viewModel.getUserDetail(id).observe(this, getResultObjectObserver {
                        hideLoading()
                        navigation.invoke(it)
                    })
                } else {
                    showNoFeaturePermissionPopup()
                }
            })
    }

    companion object {
        /**
         * Builds a plain explicit intent with no extras for starting this screen.
         */
        fun getCallingIntent(context: Context): Intent {
            return Intent(context, RequestsActivity::class.java)
        }
    }
}

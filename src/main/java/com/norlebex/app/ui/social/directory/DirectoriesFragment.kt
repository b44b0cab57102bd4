/*
 * Shows users in a two-column grid that loads further pages as the list is scrolled, and lets each
 * item open a profile or add or remove a friendship. getUsers passes the shared search text and
 * user filter to DirectoriesViewModel, and the pages it posts to userList feed the adapter. The
 * scroll listener asks for the next page and detaches itself until a page or an error arrives. It
 * is then attached again while currentPage is below maxPages. SocialViewModel is shared with other
 * screens, and a DIRECTORY or ALL update resets paging and reloads with filtersChanged set.
 */
package com.norlebex.app.ui.social.directory

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlebex.app.R
import com.midatix.zappbase.databinding.OnlyRecyclerWithEmptyTextBinding
import com.norlebex.app.ui.base.BaseFragment
import com.norlebex.app.ui.social.SocialViewModel
import com.norlebex.domain.model.PermissionTypeModel
import com.norlebex.domain.model.UserListModel
import com.norlebex.domain.model.UserModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import rx_activity_result2.RxActivityResult

class DirectoriesFragment : BaseFragment() {
    private val viewModel: DirectoriesViewModel by viewModel()
    internal val socialViewModel: SocialViewModel by sharedViewModel()

    private var user: UserModel? = null

    private lateinit var binding: OnlyRecyclerWithEmptyTextBinding

    companion object {
        fun newInstance() = DirectoriesFragment()
    }

    /**
     * Item taps go through the permission check in navigateToProfile, and the add button deletes
     * or requests a friendship depending on friendshipByMe, hiding the loading view when the
     * result comes in.
     */
    private val adapter: DirectoriesAdapter =
        DirectoriesAdapter(object : DirectoriesItemClickHandler {
            override fun onItemClick(item: UserListModel) {
                navigateToProfile(item.id) { selectedItem ->
                    RxActivityResult.on(this@DirectoriesFragment)
                        .startIntent(navigator.navigateToProfile(selectedItem, false, false))
                        .subscribe {
                            // A RESULT_OK from the profile clears the search and posts DIRECTORY,
                            // which the updateListsListener observer in onViewCreated turns into a
                            // reset and a full reload.
                            if (it.resultCode() == Activity.RESULT_OK) {
                                socialViewModel.searchText.value = ""
                                socialViewModel.updateListsListener.value =
                                    SocialViewModel.ListsUpdate.DIRECTORY
                            }
                        }
                }
            }

            override fun onAddClicked(item: UserListModel) {
                showLoading()
                // Only true counts as already friended, so false or null sends a new friendship
                // request.
                if (item.friendshipByMe == true) {
                    viewModel.deleteFriendship(item)
                        .observe(viewLifecycleOwner, getResultEventObserver { hideLoading() })
                } else {
                    viewModel.friendshipUser(item)
                        .observe(viewLifecycleOwner, getResultObjectObserver { hideLoading() })
                }
            }

        })

    /**
     * Page loads from scrolling pass false, and only the reset path in onViewCreated passes true.
     */
    private fun getUsers(filtersChanged: Boolean = false) {
        showLoading()
        viewModel.getSocialUsers(
            socialViewModel.searchText.value,
            socialViewModel.userFilter.value,
            filtersChanged
        )
            .observe(viewLifecycleOwner, getResultObjectObserver({
                hideLoading()
            }, null) { error, default ->
                // A failed page posts no list, so the listener comes back here for the next scroll.
                binding.recyclerview.removeOnScrollListener(scrollViewListener)
                binding.recyclerview.addOnScrollListener(scrollViewListener)
                default(error)
            })
    }

    /**
     * Navigation runs only when the permissions contain USER_VIEW and the user detail has loaded,
     * and both observers use the fragment itself, not its view, as lifecycle owner.
     */
    private fun navigateToProfile(userId: String, navigation: (selectedItem: UserListModel) -> Unit) {
        viewModel.getUserPermissions().observe(this, getResultObjectObserver { permissions ->
            if (permissions.contains(PermissionTypeModel.USER_VIEW)) {
                showLoading()
                viewModel.getUserDetail(userId)
                    .observe(this, getResultObjectObserver { selectedItem ->
                        hideLoading()
                        navigation(selectedItem)
                    })
            } else {
                showNoFeaturePermissionPopup()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OnlyRecyclerWithEmptyTextBinding.inflate(inflater)
        binding.isEmpty = viewModel.isEmpty
        binding.text = getString(R.string.empty_users)
        binding.lifecycleOwner = this

        viewModel.getUser().observe(this, getResultObjectObserver {
            user = it
            adapter.user = it
        })

        // The scroll listener casts the layout manager to GridLayoutManager, so this type must
        // stay.
        binding.recyclerview.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerview.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.userList.observe(
            viewLifecycleOwner,
            {
                // Removing before adding keeps the listener registered at most once, and once
                // currentPage reaches maxPages it is not restored, so scrolling stops requesting
                // pages.
                if (viewModel.currentPage < viewModel.maxPages) {
                    binding.recyclerview.removeOnScrollListener(scrollViewListener)
                    binding.recyclerview.addOnScrollListener(scrollViewListener)
                }
                adapter.update(it)
            }
        )
        socialViewModel.updateListsListener.observe(viewLifecycleOwner, {
            if (it == SocialViewModel.ListsUpdate.DIRECTORY || it == SocialViewModel.ListsUpdate.ALL) {
                // Both paging counters go back to zero before the list is reloaded from scratch.
                viewModel.currentPage = 0
                viewModel.maxPages = 0
                getUsers(true)
            }
        })
    }

    // Loads the next page once the last visible item is within four of the end
    private val scrollViewListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = binding.recyclerview.layoutManager as GridLayoutManager

                // With 20 items, 20 - 4 = 16, so a load starts once the last visible position is
                // 17, 18 or 19.
                if (adapter.itemCount - 4 < manager.findLastVisibleItemPosition()) {
                    if (viewModel.currentPage < viewModel.maxPages) {
                        // Detaching first stops further scroll events from starting duplicate
                        // requests while this page loads.
                        binding.recyclerview.removeOnScrollListener(this)
                        getUsers()
                    }
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        }

}

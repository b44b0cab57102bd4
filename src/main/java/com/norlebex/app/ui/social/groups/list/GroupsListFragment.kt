/*
 * Shows one page of workgroups in a three-column grid. It loads more pages as the user nears the
 * end of the list, and reloads from the start when the shared social view model posts a matching
 * update. getGroups queries GroupListViewModel with the shared search text, the shared filter and
 * the strategy's subscribedByMe flag, and groupsList feeds the adapter. The scroll listener
 * detaches while a page loads and is reattached when a list arrives with pages left, or when the
 * load fails.
 */
package com.norlebex.app.ui.social.groups.list

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midatix.zappbase.databinding.OnlyRecyclerWithEmptyTextBinding
import com.norlebex.app.ui.base.BaseFragment
import com.norlebex.app.ui.social.SocialViewModel
import com.norlebex.app.ui.social.SocialViewModel.ListsUpdate
import com.midatix.zappbase.app.ui.listener.BaseClickHandler
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.norlebex.domain.model.WorkgroupModel
import rx_activity_result2.RxActivityResult

class GroupsListFragment : BaseFragment() {

    private lateinit var binding : OnlyRecyclerWithEmptyTextBinding

    /**
     * Viewmodels
     */
    private val viewModel : GroupListViewModel by viewModel()
    /**
     * Scoped to the activity through Koin, so search text, group filter and update signals are
     * shared with the other pages.
     */
    internal val socialViewModel : SocialViewModel by sharedViewModel()

    /**
     * Falls back to MyGroupListStrategy when no strategy was passed in the arguments.
     */
    private val strategy by lazy {
        arguments?.getParcelable<GroupListStrategy>(EXTRA_GROUP_STRATEGY)?:MyGroupListStrategy()
    }
    /**
     * Is zero when arguments are missing, and is compared with ListsUpdate pages to decide whether
     * an update targets this fragment.
     */
    private val pageNumber by lazy {
        arguments?.getInt(EXTRA_PAGE_NUMBER)?:0

    }

    private val adapter = GroupsAdapter(arrayListOf(), object : BaseClickHandler<WorkgroupModel> {
            override fun onItemClick(item: WorkgroupModel) {
                // Opens the group detail screen and waits for its result, and the subscription is
                // handed to addDisposable.
                RxActivityResult
                    .on(this@GroupsListFragment)
                    .startIntent(navigator.navigateToGroupDetail(item))
                    .subscribe {
                        // Only RESULT_OK clears search and filter and asks the currently shown
                        // page to reload, which reaches the update observer in onViewCreated.
                        if(it.resultCode() == Activity.RESULT_OK) {
                            socialViewModel.apply {
                                groupFilter.value = null
                                searchText.value = null
                                updateListsListener.value =
                                    ListsUpdate.findByPage(socialViewModel.currentPage)
                            }
                        }
                    }
                    .also { addDisposable(it) }
            }
        })



    companion object {

        const val EXTRA_GROUP_STRATEGY = "EXTRA_GROUP_STRATEGY"
        const val EXTRA_PAGE_NUMBER = "EXTRA_PAGE_NUMBER"

        // Strategy and page number travel in the arguments bundle, so they are restored when the
        // fragment is re-created.
        fun newInstance(pageNumber : Int, groupStrategy: GroupListStrategy) : GroupsListFragment{
            val myBundle = Bundle()
                .also {
                    it.putParcelable(EXTRA_GROUP_STRATEGY, groupStrategy)
                    it.putInt(EXTRA_PAGE_NUMBER,pageNumber)
                }

            return GroupsListFragment().apply {
                arguments = myBundle
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OnlyRecyclerWithEmptyTextBinding.inflate(layoutInflater)
        binding.apply {
            text  = strategy.getEmptyText(requireContext())
            isEmpty = viewModel.isEmpty
            lifecycleOwner = this@GroupsListFragment
            recyclerview.apply {
                layoutManager = GridLayoutManager(requireContext(), 3).apply {
                    // Of every ten positions, 3 and 9 span two of the three columns, so position
                    // 13 (13 % 10 = 3) is wide and position 14 takes one column.
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            return when (position%10) {//2 de cada 10
                                3 -> 2
                                9 -> 2
                                else -> 1
                            }
                        }
                    }
                }
                adapter =this@GroupsListFragment.adapter
            }
        }


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Removing before adding keeps at most one registration of the scroll listener, and once
        // currentPage reaches maxPages it stays detached, which ends paging.
        viewModel.groupsList.observe(viewLifecycleOwner,{ list ->
            if(viewModel.currentPage< viewModel.maxPages){
            binding.recyclerview.removeOnScrollListener(scrollViewListener)
            binding.recyclerview.addOnScrollListener(scrollViewListener)
            }
            adapter.update(list)

        })

        socialViewModel.updateListsListener.observe(viewLifecycleOwner, {
            val page = it.page
            // This reads as (page != null && pageNumber == page) || ALL, so a targeted update
            // reloads only the matching fragment while ALL reloads every one. Paging counters are
            // reset before the fetch with filtersChanged set.
            if(page != null && pageNumber == page || it == ListsUpdate.ALL){
                viewModel.currentPage = 0
                viewModel.maxPages = 0
                getGroups(true)
            }
        })
    }

    private fun getGroups( filtersChanged : Boolean = false){
        showLoading()
        viewModel.getGroups(
            socialViewModel.searchText.value,
            socialViewModel.groupFilter.value?.id,
            strategy.subscribedByMe,
            filtersChanged)
            .observe(viewLifecycleOwner,
                getResultObjectObserver(
                    action = {
                        hideLoading()

                    },
                    actionError = { error, default ->
                        // A failed page posts no list, so the listener comes back here for the next scroll.
                        binding.recyclerview.removeOnScrollListener(scrollViewListener)
                        binding.recyclerview.addOnScrollListener(scrollViewListener)
                        default(error)
                    }
                )
            )
    }



    /**
     * With 30 items and three spare, loading starts once the last visible position passes 27. The
     * listener removes itself first, so further scroll events cannot start a second request for
     * the same page.
     */
    private val scrollViewListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val gridLayoutManager = binding.recyclerview.layoutManager as GridLayoutManager
                val spareElements = 3
                if (adapter.itemCount - spareElements < gridLayoutManager.findLastVisibleItemPosition()) {
                    if(viewModel.currentPage< viewModel.maxPages) {
                        binding.recyclerview.removeOnScrollListener(this)
                        getGroups()
                    }
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        }
}

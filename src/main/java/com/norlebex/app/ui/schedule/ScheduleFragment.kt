/*
 * Keeps the article list in ScheduleViewModel.scheduleList and the paging state in its currentPage
 * and maxPages. reload() resets the paging and loadNextPage() picks the search, filter or plain
 * request, while the list observer refills the adapter. A scroll listener drives paging; it
 * detaches itself before each request and is attached again by the list observer or by the error
 * path, so only one page is requested at a time. Three activity launchers write results back:
 * detail updates one row's flags, saved hands unsaved ids to updateFavorites, and filter stores
 * new criteria and reloads.
 */
package com.norlebex.app.ui.schedule

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlebex.app.R
import com.norlebex.app.databinding.FragmentScheduleBinding
import com.norlebex.app.ui.base.view.SpaceItemDecorator
import com.norlebex.app.ui.main.MainFragment
import com.norlebex.app.ui.schedule.detail.ScheduleDetailActivity
import com.norlebex.app.ui.schedule.filter.ScheduleFilterActivity
import com.norlebex.app.ui.schedule.saved.ScheduleSavedActivity
import com.norlebex.domain.model.ArticleDetailModel
import com.norlebex.domain.model.ArticleModel
import com.norlebex.domain.model.PermissionTypeModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * News and events: the list pages in as it scrolls, a search text or a filter (type, tags, dates)
 * narrows it, the saved mark toggles in place, and a tap opens the article's detail.
 */
class ScheduleFragment : MainFragment() {

    private val viewModel: ScheduleViewModel by viewModel()
    private lateinit var binding: FragmentScheduleBinding

    /**
     * The adapter is built before any view exists, but its callbacks only run on taps from live
     * rows, so viewLifecycleOwner is available when they observe.
     */
    private val scheduleAdapter = ScheduleAdapter(mutableListOf(), object : ScheduleItemClick {
        override fun onFavClicked(article: ArticleModel) {
            // Nothing is done with the result here; any change to the row has to come through
            // scheduleList.
            viewModel.saveSchedule(article.slug).observe(viewLifecycleOwner, getResultEventObserver {})
        }

        override fun onItemClick(item: ArticleModel) {
            showLoading()
            viewModel.getScheduleDetail(item.slug).observe(viewLifecycleOwner, getResultObjectObserver { article ->
                hideLoading()
                // Opened through detailLauncher so the article the detail returns can update its
                // row.
                detailLauncher.launch(navigator.navigateToScheduleDetail(article))
            })
        }
    })

    // The detail hands back the article as it left it (saved, subscribed).
    private val detailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getParcelableExtra<ArticleDetailModel>(ScheduleDetailActivity.EXTRA_ARTICLE)?.let { article ->
            viewModel.scheduleList.value = viewModel.scheduleList.value?.map {
                // Rows match by slug, and only the two flags are copied. Setting the value makes
                // the list observer hand the new list to the adapter.
                if (it.slug == article.slug) it.copy(savedByMe = article.savedByMe, subscribedByMe = article.subscribedByMe) else it
            }
        }
    }

    /**
     * The ids are those unsaved on the saved screen; a result without that extra leaves the list
     * as it is.
     */
    private val savedLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getStringArrayListExtra(ScheduleSavedActivity.UNFAVORITED_IDS)?.let { viewModel.updateFavorites(it) }
    }

    private val filterLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        // Only an OK result with data replaces the criteria; a missing extra sets its criterion to
        // null, e.g. no GROUP_SINCE_EXTRA leaves since null, so it no longer counts toward
        // filtered in loadNextPage.
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            viewModel.type.value = data.getStringExtra(ScheduleFilterActivity.GROUP_TYPE_EXTRA)
            viewModel.tagsList.value = data.getStringArrayListExtra(ScheduleFilterActivity.GROUP_TAG_EXTRA)
            viewModel.since.value = data.getStringExtra(ScheduleFilterActivity.GROUP_SINCE_EXTRA)
            viewModel.until.value = data.getStringExtra(ScheduleFilterActivity.GROUP_UNTIL_EXTRA)
            reload()
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            // Loads once the last visible row is among the final three; e.g. with 20 rows,
            // position 18 gives 17 < 18 and loads, while position 17 does not. The page check
            // stops paging after the last page.
            if (scheduleAdapter.itemCount - 3 < layoutManager.findLastVisibleItemPosition()
                && viewModel.currentPage < viewModel.maxPages) {
                // Detached while the page loads; the list observer attaches it again.
                recyclerView.removeOnScrollListener(this)
                loadNextPage()
            }
        }
    }

    /**
     * Kept as one instance so removeCallbacks can cancel the pending post.
     */
    private val searchRunnable = Runnable { reload() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentScheduleBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.search = viewModel.search
        binding.isEmpty = viewModel.isEmpty
        binding.handler = ClickHandler()
        with(binding.recyclerview) {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(SpaceItemDecorator(16f))
            adapter = scheduleAdapter
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.news))
        // Launched through savedLauncher so articles unsaved there are reported back to this list.
        setRightIcon(R.drawable.selector_icn_fav) { savedLauncher.launch(navigator.navigateToScheduleSaved()) }

        // Until this answers, the adapter keeps savePermission false, so the saved mark stays
        // hidden.
        viewModel.getUserPermissions().observe(viewLifecycleOwner, getResultObjectObserver { permissions ->
            scheduleAdapter.setSavePermission(permissions.contains(PermissionTypeModel.ARTICLE_ACTION_SAVE))
        })
        viewModel.scheduleList.observe(viewLifecycleOwner) {
            // Removing before adding keeps a single registration, because the listener may still
            // be attached; on the last page it stays off and paging ends.
            if (viewModel.currentPage < viewModel.maxPages) {
                binding.recyclerview.removeOnScrollListener(scrollListener)
                binding.recyclerview.addOnScrollListener(scrollListener)
            }
            scheduleAdapter.update(it)
        }
        // Typing waits for a pause before the list is asked for again.
        viewModel.search.observe(viewLifecycleOwner) {
            binding.recyclerview.removeCallbacks(searchRunnable)
            // E.g. three letters typed 100 ms apart cancel two posts, and one reload runs 400 ms
            // after the last letter.
            binding.recyclerview.postDelayed(searchRunnable, SEARCH_DELAY)
        }
        // Only requests when the view model has no list yet; after the view is recreated, the
        // observer shows the kept list instead.
        if (viewModel.scheduleList.value == null) reload()
    }

    override fun onDestroyView() {
        // Cancels a pending search reload so none runs after the view is gone, when
        // viewLifecycleOwner is no longer available.
        binding.recyclerview.removeCallbacks(searchRunnable)
        super.onDestroyView()
    }

    private fun reload() {
        binding.recyclerview.removeOnScrollListener(scrollListener)
        // With both at 0, currentPage < maxPages is false, so neither the scroll listener nor the
        // observer asks for more until a page answers.
        viewModel.currentPage = 0
        viewModel.maxPages = 0
        loadNextPage()
    }

    /**
     * A search text wins over the filter; with neither, the plain list is paged.
     */
    private fun loadNextPage() {
        val text = viewModel.search.value
        // Any one criterion counts: a non-empty type or tag list, or either date present.
        val filtered = !viewModel.type.value.isNullOrEmpty() || !viewModel.tagsList.value.isNullOrEmpty()
                || viewModel.since.value != null || viewModel.until.value != null
        val result = when {
            // E.g. the search "art" with a type set runs the search request; blank text such as
            // spaces falls through to the filter or plain list.
            !text.isNullOrBlank() -> viewModel.getScheduleSearchList(text)
            filtered -> viewModel.getScheduleFilterList()
            else -> viewModel.getScheduleList()
        }
        showLoading()
        // The loading indicator is hidden on success; on error the listener is attached again and
        // the default error handling still runs.
        result.observe(viewLifecycleOwner, getResultObjectObserver({ hideLoading() }, null) { error, default ->
            // A failed page posts no list, so the listener comes back here for the next scroll.
            binding.recyclerview.removeOnScrollListener(scrollListener)
            binding.recyclerview.addOnScrollListener(scrollListener)
            default(error)
        })
    }

    override fun getAnalyticsEvent(): String = "Eventos"

    override fun getAnalyticsTitle(): String? = null

    inner class ClickHandler {
        fun filter() {
            // The current criteria are passed so the filter screen opens with them.
            filterLauncher.launch(navigator.navigateToScheduleFilter(
                viewModel.type.value, viewModel.tagsList.value, viewModel.since.value, viewModel.until.value))
        }
    }

    companion object {
        private const val SEARCH_DELAY = 400L
    }
}

/*
 * Feeds a vertical activity list from sportActivityList and a horizontal sport picker whose chosen
 * index lives in selected. onViewCreated fills the picker, selects the first sport, observes the
 * list and refreshes it; when the Google Fit config is true it also syncs and refreshes again. The
 * scroll listener pages through the view model. The arrows, the picker and the start button all
 * work through selected.
 */
package com.norlebex.app.ui.sportactivity.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norlebex.app.R
import com.norlebex.app.databinding.FragmentSportsActivityBinding
import com.norlebex.app.ui.main.MainFragment
import com.norlebex.domain.model.ActivityTypeModel
import com.norlebex.domain.model.SportActivityModel
import com.norlebex.domain.model.SportsActivityListItem
import com.norlebex.domain.model.SportsSelectorItemModel
import com.midatix.zappbase.app.ui.listener.BaseClickHandler
import com.midatix.zappbase.app.ui.recyclerview.adapter.AutoAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * My activities, newest first under the total of points, with the sport picker that starts the
 * tracker. When Google Fit is on, its new sessions are synchronised first. A long press on an
 * activity offers to delete it.
 */
class SportActivityListFragment : MainFragment() {

    override fun getAnalyticsEvent(): String = "Actividades"

    override fun getAnalyticsTitle(): String? = null

    private val viewModel: SportActivityListViewModel by viewModel()

    private lateinit var binding: FragmentSportsActivityBinding

    /**
     * Only practicable activity types, in enum order; every index held in selected or passed to
     * select refers to this list.
     */
    private val sports = ActivityTypeModel.values().filter { it.practicable }.map { SportsSelectorItemModel(it) }

    private var selected = 0

    /**
     * Set before each page request and cleared by that request's success or error handler; while
     * it is true, the scroll listener requests nothing.
     */
    private var loadingPage = false

    private val adapter = SportsActivityAdapter(object : BaseClickHandler<SportsActivityListItem> {
        override fun onItemClick(item: SportsActivityListItem) {
            // Only SportActivityModel items open a detail; taps on any other
            // SportsActivityListItem do nothing.
            if (item is SportActivityModel) startActivity(navigator.navigateToActivityDetail(item))
        }
    })

    /**
     * indexOf gives the tapped item's position in sports; an item not found gives -1, which select
     * ignores.
     */
    private val sportSelectorAdapter = AutoAdapter<SportsSelectorItemModel> { item ->
        select(sports.indexOf(item))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSportsActivityBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.clickHandler = ClickHandler()
        binding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerview.adapter = adapter
        binding.rvSportSelector.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvSportSelector.adapter = sportSelectorAdapter
        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the end is reached; at currentPage 2 of
                // maxPages 3 with no load running another page is requested, at 3 of 3 none is.
                if (!recyclerView.canScrollVertically(1) && viewModel.currentPage < viewModel.maxPages && !loadingPage) {
                    loadNextPage()
                }
            }
        })
        binding.recyclerview.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                // The listener is set each time a row is attached, so recycled rows keep it, and
                // the position is read at press time rather than when attached.
                view.setOnLongClickListener {
                    // getOrNull turns NO_POSITION (-1) or an index past the data into null, so a
                    // row being removed does nothing.
                    val item = adapter.data.getOrNull(binding.recyclerview.getChildAdapterPosition(view))
                    (item as? SportActivityModel)?.let { confirmDelete(it) }
                    item is SportActivityModel
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.sport_activities))
        sportSelectorAdapter.update(sports)
        select(0)
        viewModel.sportActivityList.observe(viewLifecycleOwner) { adapter.update(it) }
        viewModel.getGoogleFitConfig().observe(viewLifecycleOwner, getResultObjectObserver { googleFit ->
            if (googleFit) {
                viewModel.synchronizeGoogleFit().observe(viewLifecycleOwner, getResultEventObserver {
                    refresh()
                })
            }
        })
        refresh()
    }

    private fun refresh() {
        showLoading()
        viewModel.refreshList().observe(viewLifecycleOwner, getResultEventObserver { hideLoading() })
    }

    /** One page at a time: scrolling at the end while a page loads asks for nothing more. */
    private fun loadNextPage() {
        loadingPage = true
        viewModel.getActivityList().observe(viewLifecycleOwner, getResultObjectObserver<Int>({ loadingPage = false },
            actionError = { throwable, onFallback -> loadingPage = false; onFallback(throwable) }))
    }

    private fun confirmDelete(item: SportActivityModel) {
        showPopup(getString(R.string.delete), getString(R.string.sport_delete_confirmation), { _, _ ->
            showLoading()
            // Loading is shown once the user confirms and hidden by the delete's result observer.
            viewModel.deleteItem(item).observe(viewLifecycleOwner, getResultEventObserver { hideLoading() })
        }, getString(R.string.accept), negativeButton = getString(R.string.cancel))
    }

    private fun select(index: Int) {
        // Out-of-range indexes are dropped, so the left arrow at 0 or the right arrow on the last
        // sport changes nothing.
        if (index !in sports.indices) return
        selected = index
        binding.tvStartLabel.text = getString(sports[index].sport.title)
        binding.rvSportSelector.scrollToPosition(index)
    }

    inner class ClickHandler {
        fun onLeftArrow() = select(selected - 1)

        fun onRightArrow() = select(selected + 1)

        fun onStartActivity() {
            // The tracker gets a new SportActivityModel with only its type set, taken from the
            // selected sport.
            startActivity(navigator.navigateToTracker(SportActivityModel(type = sports[selected].sport)))
        }
    }
}

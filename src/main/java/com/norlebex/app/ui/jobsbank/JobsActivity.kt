/*
 * Shows a paged, searchable list of job offers split into two tabs, with JobsViewModel holding the
 * paging, filter and search state. Every reload calls restartPages and then updateList, which
 * fetches a page; the data observer hands the list to the adapter. The scroll listener asks for
 * the next page when the end of the list is near. It is detached during each fetch and re-attached
 * only while currentPage is below maxPages, so scrolling cannot start a second fetch while one is
 * pending. Screens opened through RxActivityResult trigger a reload when they return RESULT_OK.
 */
package com.norlebex.app.ui.jobsbank

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.norlebex.app.R
import com.norlebex.app.databinding.ActivityJobsBinding
import com.norlebex.app.ui.base.BaseToolbarActivity
import com.norlebex.app.ui.jobsbank.filter.JobsFilterModel
import com.norlebex.app.ui.jobsbank.filter.JobsFiltersActivity
import com.norlebex.domain.model.JobModel
import com.midatix.zappbase.app.ext.debounce
import org.koin.androidx.viewmodel.ext.android.viewModel
import rx_activity_result2.RxActivityResult

class JobsActivity : BaseToolbarActivity() {

    internal val viewModel: JobsViewModel by viewModel()
    /**
     * Inflated on first access in onCreate; it binds the view model's empty and search LiveData
     * and a ClickHandler to the layout, under this activity's lifecycle.
     */
    private val binding by lazy {
        ActivityJobsBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@JobsActivity
            isEmpty = this@JobsActivity.viewModel.empty
            search = this@JobsActivity.viewModel.search
            handler = ClickHandler()
        }
    }
    /**
     * Assigned by initAdapter, which must run before the recycler view and the data observer touch
     * it.
     */
    private lateinit var adapter: JobsAdapter

    companion object {
        const val IS_FAVORITE_PARAM = "IS_FAVORITE_PARAM"
        const val UNFAVORITED_IDS_PARAM = "UNFAVORITED_IDS_PARAM"

        /**
         * The flag puts the opened screen into favorites mode; onCreate reads it back from the
         * extras.
         */
        fun getCallingIntent(context: Context, isFavorite: Boolean): Intent {
            return Intent(context, JobsActivity::class.java).putExtra(IS_FAVORITE_PARAM, isFavorite)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        title = getString(R.string.job_bank)

        setBackIcon()

        // Without extras the view model keeps its own isFavorite value and no heart icon is added.
        intent.extras?.run {
            val isFavorite = getBoolean(IS_FAVORITE_PARAM)

            viewModel.isFavorite = isFavorite
            viewModel.updateShowStatus()

            // Only the non-favorites list gets the heart icon, which opens this screen again in
            // favorites mode. A RESULT_OK from it, sent by onBackPressed when a favorite changed,
            // restarts paging and reloads.
            if (!isFavorite) {
                setRightIcon(R.drawable.selector_icn_fav) {
                    addDisposable(
                        RxActivityResult.on(this@JobsActivity)
                            .startIntent(navigator.navigateToJobs(true))
                            .subscribe { result ->
                                if (result.resultCode() == Activity.RESULT_OK) {
                                    viewModel.restartPages()
                                    updateList()
                                }
                            }
                    )
                }
            }
        }

        initAdapter()
        binding.recyclerview.run {
            adapter = this@JobsActivity.adapter
            layoutManager = LinearLayoutManager(this@JobsActivity)
        }

        binding.tlTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Reselecting the current tab does nothing. Tab 0 clears subscribedByMe and tab 1
                // sets it; any other position changes neither field but still resets the state
                // below.
                if (tab.position != viewModel.currentPosition) {
                    when (tab.position) {
                        0 -> {
                            viewModel.subscribedByMe = false
                            viewModel.currentPosition = tab.position
                        }
                        1 -> {
                            viewModel.subscribedByMe = true
                            viewModel.currentPosition = tab.position
                        }
                    }
                    viewModel.updateShowStatus()
                    // Switching tab drops filters and paging, and updateList is not called here;
                    // the reload comes from the search observer reacting to this assignment.
                    viewModel.filters = null
                    viewModel.restartPages()
                    viewModel.search.value = ""
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}

            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })
        // The listener is removed first so it is never attached twice, and it is re-added only
        // while pages remain. For example, with currentPage 3 and maxPages 3, further scrolling
        // fetches nothing.
        viewModel.data.observe(this) {
            binding.recyclerview.removeOnScrollListener(scrollViewListener)
            if (viewModel.currentPage < viewModel.maxPages) binding.recyclerview.addOnScrollListener(
                scrollViewListener
            )

            adapter.update(it)
        }

        // Once the search text settles (1500 ms debounce tied to lifecycleScope), the list reloads
        // from the first page.
        viewModel.search.debounce(1500L, lifecycleScope).observe(this) {
            viewModel.restartPages()
            updateList()
        }
    }

    private val scrollViewListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = binding.recyclerview.layoutManager as LinearLayoutManager
            // This fires once the last visible position passes itemCount - 4. With 20 items,
            // position 17 triggers a load and position 16 does not.
            if (adapter.itemCount - 4 < layoutManager.findLastVisibleItemPosition()) //If scroll reach last item - 4
                if (viewModel.currentPage < viewModel.maxPages) {
                    showLoading()
                    updateList()
                }

            super.onScrolled(recyclerView, dx, dy)
        }
    }

    /**
     * The loaded list reaches the screen through the data observer. This observer only hides the
     * progress on success. Callers run restartPages first when they want a fresh list.
     */
    fun updateList() {
        binding.recyclerview.removeOnScrollListener(scrollViewListener)
        showLoading()
        viewModel.getJobs().observe(this@JobsActivity, getResultObjectObserver({
            hideLoading()

        }, null) { error, default ->
            // A failed page posts no list, so the listener comes back here for the next scroll.
            binding.recyclerview.addOnScrollListener(scrollViewListener)
            default(error)
        })
    }

    fun initAdapter() {
        // Tapping an item loads the job detail before opening it. A RESULT_OK from the detail
        // screen sets favUpdated, so that leaving a favorites list reports the change, and then
        // reloads from page one.
        adapter = JobsAdapter(object : JobsHandler {
            override fun onItemClick(item: JobModel) {
                showLoading()
                viewModel.getJobDetail(item).observe(
                    this@JobsActivity, getResultObjectObserver({
                        hideLoading()
                        addDisposable(
                            RxActivityResult.on(this@JobsActivity)
                                .startIntent(navigator.navigateToJobDetail(it))
                                .subscribe { result ->
                                    if (result.resultCode() == Activity.RESULT_OK) {
                                        viewModel.favUpdated = true

                                        viewModel.restartPages()
                                        updateList()
                                    }
                                }
                        )
                    })
                )
            }

            // On success this only hides the progress; the list is not reloaded here.
            override fun onFavoriteClick(job: JobModel) {
                showLoading()
                viewModel.favoriteJob(job).observe(this@JobsActivity, getResultObjectObserver({
                    hideLoading()
                }))
            }
        }, viewModel.showStatus)
    }

    /**
     * Bound to the layout as handler. The filter screen opens with the current filters. The list
     * reloads only on RESULT_OK when the returned filters differ by equals from the current ones.
     */
    inner class ClickHandler {
        fun onClickFilter() {
            addDisposable(
                RxActivityResult.on(this@JobsActivity)
                    .startIntent(navigator.navigateToFilterJobs(viewModel.filters))
                    .subscribe { result ->
                        if (result.resultCode() == Activity.RESULT_OK) {
                            val filters = result.data().getParcelableExtra<JobsFilterModel>(JobsFiltersActivity.JOB_FILTERS_PARAM)
                            if (filters != viewModel.filters) {
                                viewModel.filters = filters
                                viewModel.restartPages()
                                updateList()
                            }
                        }
                    }
            )
        }
    }

    override fun onBackPressed() {
        // RESULT_OK is set only in favorites mode and only after a detail screen reported a
        // change; the heart-icon handler of the calling screen uses it to reload.
        if (viewModel.isFavorite && viewModel.favUpdated) {
            setResult(Activity.RESULT_OK)
        }
        super.onBackPressed()

    }

    override fun getAnalyticsEvent() = "Bolsa de trabajo"
    override fun getAnalyticsTitle() = null
}

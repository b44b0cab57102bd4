/*
 * Shows the user's notifications as a paged list split into alert and activity tabs. Selecting a
 * tab sets the view model's currentTab, whose observer resets paging and loads page 1. Each page
 * that arrives replaces or extends notificationList, which the adapter displays. Near the end of
 * the list, the scroll listener detaches itself and fetches the next page, and the list observer
 * reattaches it while pages remain.
 */
package com.norlebex.app.ui.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.norlebex.app.R
import com.norlebex.app.databinding.ActivityNotificationBinding
import com.norlebex.app.ui.base.BaseToolbarActivity
import com.norlebex.domain.model.NotificationModel
import com.midatix.zappbase.app.ui.recyclerview.adapter.AutoAdapter
import com.midatix.zappbase.app.ui.recyclerview.decorator.LinearItemDecorator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationActivity : BaseToolbarActivity() {
    companion object {

        fun getCallingIntent(context: Context): Intent {
            return Intent(context, NotificationActivity::class.java)
        }

    }

    private val binding by lazy {
        ActivityNotificationBinding.inflate(layoutInflater)
    }

    override fun getAnalyticsEvent(): String? = "Notificaciones"
    override fun getAnalyticsTitle(): String? = null

    private val viewModel: NotificationViewModel by viewModel()
    /**
     * Tapping a row opens its deep-link target, and rows of type NOTIFICATION do nothing. The
     * target intent is built on the IO scheduler and started on the main thread. The loading
     * indicator is hidden on both success and error, and the subscription is handed to
     * addDisposable.
     */
    private val notificationAdapter = AutoAdapter<NotificationModel> {
        if (it.deepLinkType != NotificationModel.DeepLinkType.NOTIFICATION) {
            showLoading()
            addDisposable(it.deepLinkType.getPushIntent(this, it.deepLinkItemId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        hideLoading()
                        startActivity(it)
                    }, {
                        hideLoading()
                        it.printStackTrace()
                    }))
        }
    }

    private val scrollViewListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val llm: LinearLayoutManager = binding.rvNotifications.recyclerview.layoutManager as LinearLayoutManager
            // True once the last visible row falls within the final three items: with 20 items, 17
            // is compared, so this holds when position 18 or 19 is visible.
            val isEndList = notificationAdapter.itemCount - 3 < llm.findLastVisibleItemPosition()
            // After resetPages both counters are 0, so scrolling loads nothing until the first
            // page reports its maxPages.
            if (isEndList && viewModel.currentPage < viewModel.maxPages) {
                // Removed before loading so further scroll events cannot request the same page
                // again; the list observer adds it back while pages remain, or the error below.
                binding.rvNotifications.recyclerview.removeOnScrollListener(this)
                showLoading()
                viewModel.getData().observe(this@NotificationActivity, getResultEventObserver({ hideLoading() }) { error, default ->
                    // A failed page posts no list, so the listener comes back here for the next scroll.
                    binding.rvNotifications.recyclerview.addOnScrollListener(this)
                    default(error)
                })
            }
            super.onScrolled(recyclerView, dx, dy)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.text = getString(R.string.empty_notifications)
        binding.isEmpty = viewModel.isEmpty
        binding.lifecycleOwner = this

        title = getString(R.string.notifications)
        setBackIcon()


        with(binding.rvNotifications.recyclerview) {
            adapter = notificationAdapter
            layoutManager = LinearLayoutManager(this@NotificationActivity)
            addItemDecoration(LinearItemDecorator(this@NotificationActivity, 42f))
        }

        viewModel.notificationList.observe(this, {
            // Removing first keeps the listener registered only once, since every posted list
            // passes here, including page 1 after a tab change. Once the last page arrives the
            // listener stays detached, because the scroll handler removed it.
            if (viewModel.currentPage < viewModel.maxPages) {
                binding.rvNotifications.recyclerview.removeOnScrollListener(scrollViewListener)
                binding.rvNotifications.recyclerview.addOnScrollListener(scrollViewListener)
            }
            notificationAdapter.update(it)
        })

        // Runs for the initial ALERTS value when observation starts and for every tab change.
        // Resetting pages makes getData request page 1, which replaces the list instead of
        // appending to it.
        viewModel.currentTab.observe(this, {
            showLoading()
            viewModel.resetPages()
            viewModel.getData().observe(this, getResultEventEmptyObserver())
        })

        binding.tlTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The first tab maps to alerts, and any other position maps to activities.
                if (tab.position == 0) {
                    viewModel.currentTab.value =
                        NotificationViewModel.NotificationTab.ALERTS
                } else {
                    viewModel.currentTab.value =
                        NotificationViewModel.NotificationTab.ACTIVITIES
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })


    }


}

/*
 * Hosts the sport-activity tracking screen and picks which fragment to show in flContainer, based
 * on the launch extras, the view model's pending activity and whether the bound location service
 * is tracking. In detail mode it shows the detail fragment at once. Otherwise it binds the
 * location service and waits for the pending activity, then shows the current fragment, asks about
 * the pending one, or runs a countdown before the new-activity fragment. viewModel.activity holds
 * the activity the screen works on; it sets the title and decides whether leaving needs
 * confirmation.
 */
package com.norlebex.app.ui.sportactivity.tracker

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import androidx.lifecycle.Observer
import com.norlebex.app.R
import com.norlebex.app.ui.base.BaseToolbarActivity
import com.norlebex.app.ui.sportactivity.tracker.countdown.CountDownTrackerFragment
import com.norlebex.app.ui.sportactivity.tracker.fragment.TrackerFragment
import com.norlebex.app.ui.sportactivity.tracker.fragment.TrackerFragmentCurrentImpl
import com.norlebex.app.ui.sportactivity.tracker.fragment.TrackerFragmentDetailImpl
import com.norlebex.app.ui.sportactivity.tracker.fragment.TrackerFragmentNewImpl
import com.norlebex.app.ui.sportactivity.tracker.fragment.TrackerFragmentPendingImpl
import com.norlebex.domain.location.LocationService
import com.norlebex.domain.model.ActivityStatus
import com.norlebex.domain.model.SportActivityModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TrackerActivity : BaseToolbarActivity() {

    private val viewModel: TrackerViewModel by viewModel()
    /**
     * The sport extra is required: the !! throws on first access if the intent lacks EXTRA_SPORT.
     */
    private val sport by lazy {
        intent.getParcelableExtra<SportActivityModel>(
            EXTRA_SPORT
        )!!
    }

    /**
     * Assigned on every path that shows a tracker fragment. The countdown observer and goBack read
     * it, and reading it before assignment throws.
     */
    private lateinit var trackerFragment: TrackerFragment

    override fun getAnalyticsEvent(): String = "Actividades tracker"

    override fun getAnalyticsTitle(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tracker)

        setBackIcon {
            goBack()
        }

        viewModel.activity.observe(this, Observer {
            setTitle(getString(it.type.title))
        })


        // Detail mode never binds, so isBound stays false and onDestroy skips unbinding.
        if (intent.getBooleanExtra(EXTRA_DETAIL, false)) {
            trackerFragment = TrackerFragmentDetailImpl.newInstance(sport)
            viewModel.activity.value = sport
            supportFragmentManager.beginTransaction().replace(R.id.flContainer, trackerFragment)
                .commit()

        } else {
            isBound = bindService(
                navigator.locationService(),
                mConnection,
                BIND_AUTO_CREATE
            )

            // Reads service at the moment the pending result arrives. If the connection has not
            // delivered a binder yet, service is null and the activity counts as not tracking, so
            // it goes to the pending popup. On an empty result, the new-activity fragment is
            // prepared, but the countdown is shown first.
            viewModel.getPendingActivity().observe(this, getResultObjectObserver(action = { activity ->
                val isActiveActivity = service?.let { it.isTracking } ?: run { false }

                if (isActiveActivity) {
                    viewModel.activity.value = activity
                    trackerFragment = TrackerFragmentCurrentImpl.newInstance(activity)
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.flContainer, trackerFragment).commit()
                } else {
                    onPendingSport(activity)
                }

            }, actionEmpty = {
                viewModel.activity.value = sport
                trackerFragment = TrackerFragmentNewImpl.newInstance(sport)
                supportFragmentManager.beginTransaction()
                    .replace(R.id.flContainer, CountDownTrackerFragment.newInstance()).commit()
            }))
        }

        // Commits whatever trackerFragment holds when the countdown ends, which is the
        // new-activity fragment set just before the countdown was shown.
        viewModel.onCountDownFinish.observe(this, getResultEventObserver {
            supportFragmentManager.beginTransaction().replace(R.id.flContainer, trackerFragment)
                .commit()
        })
    }

    override fun onBackPressed() {
        goBack()
    }

    private fun goBack() {
        // Only a STARTED activity asks for confirmation. Any other status, or no activity at all,
        // finishes right away.
        viewModel.activity.value?.let { activity ->
            if (activity.status == ActivityStatus.STARTED) {
                showPopup(
                    getString(R.string.warning),
                    getString(R.string.are_you_sure_to_leave_activity),
                    { _, _ ->
                        viewModel.activity.value?.let {
                            // Stops the service through the fragment and finishes only after the
                            // view model reports the cancellation result. Nothing is torn down if
                            // no result event arrives.
                            viewModel.cancelActivity(it).observe(
                                this,
                                getResultEventObserver(action = {
                                    super.onBackPressed()
                                    trackerFragment.finishService()
                                    finish()
                                })
                            )

                        } ?: run {
                            // With no activity left to cancel, the service is stopped without
                            // calling the view model.
                            trackerFragment.finishService()
                            finish()
                        }
                    },
                    getString(R.string.exit),
                    negativeButton = getString(android.R.string.cancel)
                )

            } else {
                finish()
            }
        } ?: run {
            finish()
        }
    }

    private fun onPendingSport(pendingSport: SportActivityModel) {
        showPopup(getString(R.string.warning),
            getString(R.string.activity_incomplete_popup),
            { _, _ ->
                viewModel.activity.value = pendingSport
                setTitle(getString(pendingSport.type.title))
                // Accepting resumes the pending activity directly, with no countdown.
                trackerFragment = TrackerFragmentPendingImpl.newInstance(pendingSport)
                supportFragmentManager.beginTransaction()
                    .replace(R.id.flContainer, trackerFragment).commit()
            },
            getString(R.string.accept),
            { _, _ ->
                viewModel.activity.value = sport
                // The screen switches back to the launch sport at once, but the countdown and new
                // fragment wait for the cancellation of the pending activity to report back.
                viewModel.cancelActivity(pendingSport).observe(this, getResultEventObserver {
                    setTitle(sport.type.getTitle(this))
                    trackerFragment = TrackerFragmentNewImpl.newInstance(sport)
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.flContainer, CountDownTrackerFragment.newInstance()).commit()
                })
            },
            getString(R.string.cancel),
            false
        )
    }


    companion object {

        private const val EXTRA_SPORT = "EXTRA_SPORT"
        private const val EXTRA_DETAIL = "EXTRA_DETAIL"

        /**
         * Carries no EXTRA_DETAIL, so onCreate takes the binding path.
         */
        fun getCallingIntentForTracker(
            context: Context,
            item: SportActivityModel
        ) = Intent(context, TrackerActivity::class.java)
            .putExtra(EXTRA_SPORT, item)

        /**
         * The detail flag makes onCreate show the given activity read-only and skip the service.
         */
        fun getCallingIntentForDetail(
            context: Context,
            item: SportActivityModel
        ) = Intent(context, TrackerActivity::class.java)
            .putExtra(EXTRA_SPORT, item)
            .putExtra(EXTRA_DETAIL, true)
    }

    private var service: LocationService? = null
    private var isBound = false
    /**
     * Keeps service in step with the binding, and onCreate reads it to tell whether tracking is
     * live.
     */
    private val mConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, binder: IBinder?) {
            (binder as LocationService.LocationServiceBinder?)?.let {
                service = it.getService()
            }
        }

        override fun onServiceDisconnected(arg0: ComponentName?) {
            // Clearing it makes later tracking checks fall back to false.
            service = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinds whenever the service was bound, whether or not it is currently connected.
        if (isBound) {
            unbindService(mConnection)
            // Resetting the flag prevents a second unbindService call on the same connection.
            isBound = false
        }
        service = null
    }
}

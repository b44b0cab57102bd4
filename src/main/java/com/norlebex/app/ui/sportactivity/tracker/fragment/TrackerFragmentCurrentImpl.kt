/*
 * Tracker screen for an activity that is already being recorded. It extends the pending variant,
 * so it keeps that variant's point drawing and database updates. It initialises through
 * initActivityCurrent and flags the timer as on as soon as the view exists. When the map is ready,
 * it centres on the user, redraws the stored route and calls startTimer with false.
 */
package com.norlebex.app.ui.sportactivity.tracker.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import com.norlebex.domain.model.SportActivityModel
import com.midatix.zappbase.domain.model.ResultObject

class TrackerFragmentCurrentImpl : TrackerFragmentPendingImpl() {

    /**
     * Returning false makes the inherited onActivityInitied pass false to viewModel.startTimer
     * instead of true.
     */
    override fun getStartingRoute(): Boolean = false

    companion object {

        private const val EXTRA_ACTIVITY = "EXTRA_ACTIVITY"

        fun newInstance(activity: SportActivityModel): TrackerFragment {
            val fragment = TrackerFragmentCurrentImpl()
            val arguments = Bundle()
            arguments.putParcelable(EXTRA_ACTIVITY, activity)
            fragment.arguments = arguments

            return fragment
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.isTimerOn.value = true

    }

    override fun initActivity(activity: SportActivityModel): LiveData<ResultObject<SportActivityModel>> {
        return viewModel.subscribeInit(viewModel.initActivityCurrent(activity))
    }

    override fun onMapReady() {
        moveCameraOnMyPosition()
        loadMapFromActivity()

        viewModel.startTimer(false)
    }
}

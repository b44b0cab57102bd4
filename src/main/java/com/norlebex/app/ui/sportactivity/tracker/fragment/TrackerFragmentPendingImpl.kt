/*
 * Tracker screen for resuming a pending activity. It inherits the New variant's power-save
 * warning, timer start with true, tracker binding and point drawing. It differs by initialising
 * through initActivityPending and by not centring the camera on the user when the map is ready.
 */
package com.norlebex.app.ui.sportactivity.tracker.fragment

import android.os.Bundle
import androidx.lifecycle.LiveData
import com.norlebex.domain.model.SportActivityModel
import com.midatix.zappbase.domain.model.ResultObject

open class TrackerFragmentPendingImpl : TrackerFragmentNewImpl() {

    companion object {

        private const val EXTRA_ACTIVITY = "EXTRA_ACTIVITY"

        fun newInstance(activity: SportActivityModel): TrackerFragment {
            val fragment = TrackerFragmentPendingImpl()
            val arguments = Bundle()
            arguments.putParcelable(EXTRA_ACTIVITY, activity)
            fragment.arguments = arguments

            return fragment
        }
    }

    override fun initActivity(activity: SportActivityModel): LiveData<ResultObject<SportActivityModel>> {
        return viewModel.subscribeInit(viewModel.initActivityPending(activity))
    }

    override fun onMapReady() {
        // The stored route is drawn first, and then a new route line is started for the points
        // recorded from here on.
        loadMapFromActivity()

        newRouteLine()
    }
}

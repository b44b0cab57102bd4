/*
 * Tracker screen for recording a fresh activity, and the base of the pending and current variants.
 * After the view is created, it warns when the device is in power-save mode. When the map is
 * ready, it centres on the user and starts an empty route line. Once the activity is initialised,
 * it starts the timer and starts the tracker when the service is bound. It also saves the activity
 * on every change and appends each batch of new points to the polyline.
 */
package com.norlebex.app.ui.sportactivity.tracker.fragment

import android.content.Context
import android.os.Bundle
import android.os.PowerManager
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.norlebex.app.R
import com.norlebex.domain.model.SportActivityModel
import com.norlebex.domain.model.TrackerPointModel
import com.midatix.zappbase.domain.model.ResultObject

open class TrackerFragmentNewImpl : TrackerFragment() {

    companion object {

        private const val EXTRA_ACTIVITY = "EXTRA_ACTIVITY"

        fun newInstance(activity: SportActivityModel): TrackerFragment {
            val fragment = TrackerFragmentNewImpl()
            val arguments = Bundle()
            arguments.putParcelable(EXTRA_ACTIVITY, activity)
            fragment.arguments = arguments

            return fragment
        }
    }

    override fun showButtons(): Boolean = true

    /**
     * Open so subclasses can choose the flag passed to viewModel.startTimer in onActivityInitied.
     */
    open fun getStartingRoute(): Boolean = true


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val powerManager: PowerManager =
            requireActivity().getSystemService(Context.POWER_SERVICE) as PowerManager
        if(powerManager.isPowerSaveMode){
            showPopup(resources.getString(R.string.warning),resources.getString(R.string.you_has_power_save_mode))
        }
    }

    override fun initActivity(activity: SportActivityModel): LiveData<ResultObject<SportActivityModel>> {
        return viewModel.subscribeInit(viewModel.initActivityNew(activity))
    }

    override fun onMapReady() {
        moveCameraOnMyPosition()

        newRouteLine()
    }


    override fun onActivityInitied() {

        viewModel.startTimer(getStartingRoute())
        onServiceBinded.observe(this, Observer { serviceBinded: Boolean? ->
            if (serviceBinded!!) startTracker()
        })

        viewModel.activity.observe(this, Observer {
            // Every emission of the activity triggers a database update, including the current
            // value delivered when observation starts.
            viewModel.updateActivityInDatabase()
        })


        viewModel.listenPoints().observe(this, Observer { points: List<TrackerPointModel>? ->

            for (point in points!!) {
                val latLng = LatLng(point.latitude, point.longitude)

                val routePoints: MutableList<LatLng> = polyline.points
                // The first point of an empty route places the start marker, and any later point
                // removes it and clears initMarker. For example, a batch of points A then B puts a
                // marker at A with route [A], then removes it, leaving route [A, B] with no
                // marker.
                if (routePoints.isEmpty()) initMarker = map.addMarker(lastMarkerOptions.position(latLng))
                else initMarker?.remove()?.run { initMarker = null }

                routePoints.add(latLng)
                // Reassigning the list is what pushes the added point to the drawn line.
                polyline.points = routePoints
                map.animateCamera(CameraUpdateFactory.newLatLng(latLng))
            }

            // Clearing after the loop keeps the same points from being appended again on the next
            // emission.
            viewModel.clearPoints()
        })
    }


}

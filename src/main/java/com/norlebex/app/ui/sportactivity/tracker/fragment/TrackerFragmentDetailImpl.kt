/*
 * Read-only tracker screen for a saved activity, created by newInstance with the activity as a
 * parcelable argument. It initialises through initActivityDetail, hides the action buttons and
 * only draws the stored route once the map is ready. A top-bar erase icon opens a confirmation
 * popup that can delete the activity.
 */
package com.norlebex.app.ui.sportactivity.tracker.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import com.norlebex.app.R
import com.norlebex.domain.model.SportActivityModel
import com.midatix.zappbase.domain.model.ResultObject

class TrackerFragmentDetailImpl : TrackerFragment() {

    companion object {

        val EXTRA_ACTIVITY = "EXTRA_ACTIVITY"

        /**
         * Holds the name of the base TrackerFragment class, not of this subclass.
         */
        val TAG = TrackerFragment::class.java.name

        fun newInstance(activity: SportActivityModel): TrackerFragment {
            val fragment = TrackerFragmentDetailImpl()
            val arguments = Bundle()
            arguments.putParcelable(EXTRA_ACTIVITY, activity)
            fragment.arguments = arguments

            return fragment
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setRightIcon(R.drawable.icn_erase_topbar) { showConfirmDialog() }
    }


    override fun showButtons(): Boolean = false

    override fun initActivity(activity: SportActivityModel): LiveData<ResultObject<SportActivityModel>> {
        return viewModel.subscribeInit(viewModel.initActivityDetail(activity))
    }

    /**
     * Left empty, so unlike the New variant no timer, tracker binding or point listener is started
     * for a saved activity.
     */
    override fun onActivityInitied() {}

    override fun onMapReady() {
        loadMapFromActivity()
    }

    override fun onRouteNotFound() {
        showPopup(resources.getString(R.string.error), resources.getString(R.string.route_not_found))
    }


    private fun showConfirmDialog() {

        showPopup(
            title = "Borrar actividad",
            description = "¿Quiere borrar la actividad?",
            positiveListener = { _, _ ->
                viewModel.activity.value?.let {
                    // If the view model holds no activity, confirming does nothing. Otherwise the
                    // loading indicator stays until the delete result event arrives, and then the
                    // host activity is closed.
                    showLoading()
                    viewModel.deleteActivity(it).observe(viewLifecycleOwner, getResultEventObserver {
                        hideLoading()
                        finishActivity()
                    })
                }
            },
            positiveButton = getString(R.string.accept),
            negativeButton = getString(R.string.cancel)
        )
    }
}

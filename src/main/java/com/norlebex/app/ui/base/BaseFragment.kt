/*
 * Forwards every BaseListener call, including analytics and popups, to a host found in onAttach:
 * the activity if it implements BaseListener, otherwise the parent fragment. Because the listener
 * is lateinit, any forwarding call made before onAttach throws
 * UninitializedPropertyAccessException.
 */
package com.norlebex.app.ui.base

import android.content.Context
import androidx.lifecycle.LiveData
import com.norlebex.app.ui.Navigator
import com.norlebex.domain.model.ChooserListable
import com.midatix.zappbase.app.ui.context.ZappBaseFragment
import org.koin.android.ext.android.inject

abstract class BaseFragment: ZappBaseFragment(), BaseListener {

    private lateinit var listener: BaseListener

    override val navigator: Navigator by inject()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseListener) {
            this.listener = context
        } else {
            // The activity is checked first. If neither the activity nor the parent fragment
            // implements BaseListener, check throws IllegalStateException and the attach fails.
            check(parentFragment is BaseListener) { "No ZappBaseListener attached!" }
            this.listener = parentFragment as BaseListener
        }
    }

    override fun clearNotifications() {
        listener.clearNotifications()
    }

    override fun getAnalyticsEvent(): String? = listener.getAnalyticsEvent()

    override fun getAnalyticsTitle(): String? = listener.getAnalyticsTitle()

    override fun sendAnalytics(event: String, title: String?) {
        listener.sendAnalytics(event, title)
    }

    /**
     * This runs on every start, so returning to the fragment reports the screen again. Unless a
     * subclass overrides getAnalyticsEvent, the host's value is sent. Nothing is sent when it is
     * null.
     */
    override fun onStart() {
        super.onStart()
        getAnalyticsEvent()?.let {
            sendAnalytics(it, getAnalyticsTitle())
        }
    }
    override fun showNoFeaturePermissionPopup() {
        listener.showNoFeaturePermissionPopup()
    }


    override fun showChooserPopup(
        title: Int,
        selected: LiveData<List<ChooserListable>>?,
        list: List<ChooserListable>,
        listener: (ChooserListable) -> Unit,
        positiveButtonListener: (() -> Unit)?,
        negativeButtonListener: () -> Unit,
        positiveButton: Int?
    ) {
        // The parameter named listener shadows the field, so the field needs this.listener. The
        // lambda parameter is passed on unchanged.
        this.listener.showChooserPopup(
            title, selected, list, listener, positiveButtonListener, negativeButtonListener, positiveButton
        )
    }
}

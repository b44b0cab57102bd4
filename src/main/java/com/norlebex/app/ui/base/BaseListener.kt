package com.norlebex.app.ui.base

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import com.midatix.zappbase.app.ui.context.ZappBaseListener
import com.norlebex.domain.model.ChooserListable

/**
 * What every app screen offers its fragments beyond ZappBaseListener: notifications, analytics
 * and the app's popups.
 */
interface BaseListener : ZappBaseListener {

    fun clearNotifications()

    /**
     * The screen name reported on every start; null reports nothing.
     */
    fun getAnalyticsEvent(): String?

    fun getAnalyticsTitle(): String?

    fun sendAnalytics(event: String, title: String?)

    fun showNoFeaturePermissionPopup()

    fun showChooserPopup(
        @StringRes title: Int,
        selected: LiveData<List<ChooserListable>>?,
        list: List<ChooserListable>,
        listener: (ChooserListable) -> Unit,
        positiveButtonListener: (() -> Unit)? = null,
        negativeButtonListener: () -> Unit = {},
        @StringRes positiveButton: Int? = null
    )
}

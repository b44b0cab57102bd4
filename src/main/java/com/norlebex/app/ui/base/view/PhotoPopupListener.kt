package com.norlebex.app.ui.base.view

import androidx.fragment.app.DialogFragment

/**
 * Listener for Photo Popup callbacks.
 */
interface PhotoPopupListener {

    /**
     * Called on popup clicks.
     *
     * @param dialog actual onscreen dialog
     */
    fun onClick(dialog: DialogFragment)
}

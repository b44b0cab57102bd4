package com.norlebex.app.ui.base.view

/**
 * Listener for Snap position changes.
 */
interface OnSnapPositionChangeListener {
    /**
     * Called when position changes.
     *
     * @param position of adapter
     */
    fun onSnapPositionChange(position: Int)
}

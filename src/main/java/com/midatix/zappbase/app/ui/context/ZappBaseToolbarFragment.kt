/*
 * Base fragment that forwards toolbar calls and blocking-loading calls to the toolbar-capable
 * activity or parent fragment that hosts it. That host is found once, in onAttach.
 */
package com.midatix.zappbase.app.ui.context

import android.content.Context

abstract class ZappBaseToolbarFragment : ZappBaseFragment(), ZappBaseToolbarListener {
    open lateinit var baseToolbarListener: ZappBaseToolbarListener
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked first, so it wins when both qualify. If neither implements the
        // interface, attaching fails with IllegalStateException, and any call made before onAttach
        // hits an uninitialized lateinit.
        baseToolbarListener = when {
            activity is ZappBaseToolbarListener -> activity as ZappBaseToolbarListener
            parentFragment is ZappBaseToolbarListener -> parentFragment as ZappBaseToolbarListener
            else -> throw IllegalStateException("Parent activity or fragment must be ZappBaseToolbarListener")
        }
    }

    override fun showLoadingBlocking() {
        baseToolbarListener.showLoadingBlocking()
    }

    override fun setToolbarOverflow() {
        baseToolbarListener.setToolbarOverflow()
    }

    override fun disableToolbarOverflow() {
        baseToolbarListener.disableToolbarOverflow()
    }

    @Throws(IllegalAccessException::class)
    override fun getToolbar() = baseToolbarListener.getToolbar()

    override fun showToolbar() {
        baseToolbarListener.showToolbar()
    }

    override fun hideToolbar() {
        baseToolbarListener.hideToolbar()
    }
}

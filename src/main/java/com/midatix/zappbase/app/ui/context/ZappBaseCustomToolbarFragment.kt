/*
 * Fragment base that forwards every custom-toolbar request to whichever host implements the
 * toolbar listener interface. onAttach chooses that host, and the forwarding methods depend on the
 * choice, so none of them may run before the fragment is attached. getToolbar is the one method
 * not forwarded: it uses the interface default, which throws IllegalAccessException rather than
 * returning a Toolbar.
 */
package com.midatix.zappbase.app.ui.context

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.Toolbar
import kotlin.Throws

/**
 * Clase base para los fragmentos de la app que utilicen una Toolbar personalizada
 **/
abstract class ZappBaseCustomToolbarFragment : ZappBaseFragment(), ZappBaseCustomToolbarListener {

    @Throws(IllegalAccessException::class)
    override fun getToolbar(): Toolbar? = super<ZappBaseCustomToolbarListener>.getToolbar()

    /**
     * Reading this before onAttach throws UninitializedPropertyAccessException. It is open, so a
     * subclass can supply its own delegate.
     */
    open lateinit var baseCustomToolbarListener: ZappBaseCustomToolbarListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked first. For example, if a fragment is nested in a parent fragment
        // and both that parent and the activity implement the listener, the activity wins. If
        // neither implements it, attaching fails with IllegalStateException.
        baseCustomToolbarListener = when {
            (activity is ZappBaseCustomToolbarListener) -> activity as ZappBaseCustomToolbarListener
            (parentFragment is ZappBaseCustomToolbarListener) -> parentFragment as ZappBaseCustomToolbarListener
            else -> throw IllegalStateException(
                "Parent activity or fragment must be " +
                        "ZappBaseCustomToolbarListener"
            )
        }
    }

    /**
     * This and every override below only pass the call through to the chosen host, so all toolbar
     * state lives in that host. Several hosts in the same activity therefore share one toolbar,
     * and the last caller's settings remain.
     */
    override fun showLoadingBlocking() {
        baseCustomToolbarListener.showLoadingBlocking()
    }

    override fun setTitle(title: CharSequence) {
        baseCustomToolbarListener.setTitle(title)
    }

    override fun setTitle(titleId: Int) {
        baseCustomToolbarListener.setTitle(titleId)
    }

    override fun hideBackToolbar() {
        baseCustomToolbarListener.hideBackToolbar()
    }

    override fun showLogoToolbar(show: Boolean) {
        baseCustomToolbarListener.showLogoToolbar(show)
    }

    override fun setCustomBackButtonToolbar(icon: Drawable, action: () -> Unit) {
        baseCustomToolbarListener.setCustomBackButtonToolbar(icon, action)
    }

    override fun setCustomBackButtonToolbar(icon: String, action: () -> Unit) {
        baseCustomToolbarListener.setCustomBackButtonToolbar(icon, action)
    }

    override fun setSelectedBackButtonToolbar(isSelected: Boolean) {
        baseCustomToolbarListener.setSelectedBackButtonToolbar(isSelected)
    }

    override fun setButtonToolbar(icon: Int, action: () -> Boolean) {
        baseCustomToolbarListener.setButtonToolbar(icon, action)
    }

    override fun setSelectedButtonToolbar(isSelected: Boolean) {
        baseCustomToolbarListener.setSelectedButtonToolbar(isSelected)
    }

    override fun clearToolbar() {
        baseCustomToolbarListener.clearToolbar()
    }

    override fun showToolbar() {
        baseCustomToolbarListener.showToolbar()
    }

    override fun hideToolbar() {
        baseCustomToolbarListener.hideToolbar()
    }

    override fun setToolbarOverflow() {
        baseCustomToolbarListener.setToolbarOverflow()
    }

    override fun disableToolbarOverflow() {
        baseCustomToolbarListener.disableToolbarOverflow()
    }
}

/*
 * A base fragment that forwards every toolbar call to a host listener chosen when the fragment
 * attaches. The activity is used if it implements BaseToolbarListener, otherwise the parent
 * fragment is. Since that listener is only assigned in onAttach, no setter or clear call may run
 * before attach. The navigator is looked up from the Koin default scope on first access.
 */
package com.norlebex.app.ui.base

import android.content.Context
import android.graphics.drawable.Drawable
import com.norlebex.app.ui.Navigator
import org.koin.android.ext.android.getDefaultScope

/**
 * Base Fragment with Toolbar.
 */
abstract class BaseToolbarFragment : BaseFragment(), BaseToolbarListener {

    /**
     * Assigned only in onAttach, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var baseToolbarListener: BaseToolbarListener

    /**
     * The synchronized lazy makes the Koin lookup run once, even if several threads read it first.
     */
    override val navigator: Navigator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getDefaultScope().get<Navigator>()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The hosting context wins over the parent fragment when both implement the listener.
        baseToolbarListener = when {
            context is BaseToolbarListener -> {
                context
            }
            parentFragment is BaseToolbarListener -> {
                parentFragment as BaseToolbarListener
            }
            else -> {
                // A host that implements neither interface makes attach fail at once.
                throw IllegalStateException("No ZappBaseListener attached!")
            }
        }
    }

    /**
     * Each override below passes its arguments through unchanged, and the interface defaults still
     * apply to callers.
     */
    override fun setTitle(title: String) = baseToolbarListener.setTitle(title)

    override fun setLeftIcon(icon: Int, tint: Int?, listener: (() -> Unit)?) =
        baseToolbarListener.setLeftIcon(icon, tint, listener)

    override fun setRightIcon(icon: Int, tint: Int?, listener: (() -> Unit)?) =
        baseToolbarListener.setRightIcon(icon, tint, listener)

    override fun setRightIcon(
        icon: Drawable,
        tint: Int?,
        badgeIcon: Int?,
        listener: (() -> Unit)?
    ) =
        baseToolbarListener.setRightIcon(icon, tint, badgeIcon, listener)

    override fun setSecondaryRightIcon(
        icon: Int,
        tint: Int?,
        badgeIcon: Int?,
        listener: (() -> Unit)?,
    ) = baseToolbarListener.setSecondaryRightIcon(icon, tint, badgeIcon, listener)

    override fun setBackIcon(listener: (() -> Unit)?) =
        baseToolbarListener.setBackIcon(listener)

    override fun setRightSecondaryBadge(showBadge: Boolean) =
        baseToolbarListener.setRightSecondaryBadge(showBadge)

    override fun clearLeftIcon() = baseToolbarListener.clearLeftIcon()

    override fun clearRightIcon() = baseToolbarListener.clearRightIcon()

    override fun clearSecondaryRightIcon() = baseToolbarListener.clearSecondaryRightIcon()
}

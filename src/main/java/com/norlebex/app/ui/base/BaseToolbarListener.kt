package com.norlebex.app.ui.base

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * Listener to interact with a UI toolbar.
 */
interface BaseToolbarListener : BaseListener {

    /**
     * Sets title programmatically.
     *
     * @param title of toolbar
     */
    fun setTitle(title: String)

    /**
     * Sets left icon programmatically.
     *
     * @param icon res id for icon to set
     * @param tint res id for tint to set
     * @param listener and operation what to do when left icon clicked
     */
    fun setLeftIcon(
        @DrawableRes icon: Int,
        @ColorRes tint: Int? = null,
        listener: (() -> Unit)? = null,
    )

    /**
     * Sets right icon programmatically.
     *
     * @param icon res id for icon to set
     * @param tint res id for tint to set
     * @param listener and operation what to do when right icon clicked
     */
    fun setRightIcon(
        @DrawableRes icon: Int,
        @ColorRes tint: Int? = null,
        listener: (() -> Unit)? = null,
    )

    /**
     * Sets right icon programmatically.
     *
     * @param icon [Drawable] to set
     * @param tint res id for tint to set
     * @param badgeIcon optional res id to overlay icon
     * @param listener and operation what to do when right icon clicked
     */
    fun setRightIcon(
        icon: Drawable,
        @ColorRes tint: Int? = null,
        @DrawableRes badgeIcon: Int? = null,
        listener: (() -> Unit)? = null,
    )

    /**
     * Sets secondary right icon programmatically.
     *
     * @param icon res id for icon to set
     * @param tint res id for tint to set
     * @param badgeIcon optional res id to overlay icon
     * @param listener and operation what to do when secondary right icon clicked
     */
    fun setSecondaryRightIcon(
        @DrawableRes icon: Int,
        @ColorRes tint: Int? = null,
        @DrawableRes badgeIcon: Int? = null,
        listener: (() -> Unit)? = null,
    )

    /**
     * Sets back icon programmatically.
     *
     * @param listener and operation what to do when back icon clicked
     */
    fun setBackIcon(listener: (() -> Unit)? = null)

    /**
     * Toggles right icon additional badge.
     *
     * @param showBadge show or hide badge
     */
    fun setRightSecondaryBadge(showBadge: Boolean)

    /**
     * This clears only the left slot. Implementations decide whether its click listener is dropped
     * as well.
     */
    fun clearLeftIcon()

    /**
     * This clears only the primary right slot. The secondary right icon and its badge are
     * controlled separately.
     */
    fun clearRightIcon()

    /**
     * This clears only the secondary right slot. Use setRightSecondaryBadge to toggle its badge
     * without removing the icon.
     */
    fun clearSecondaryRightIcon()
}

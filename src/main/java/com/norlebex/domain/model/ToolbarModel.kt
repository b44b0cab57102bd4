/*
 * Mutable toolbar configuration: title, three icon slots each with a resource, tint and click
 * callback, plus a badge flag and a drawable.
 */
package com.norlebex.domain.model

import android.graphics.drawable.Drawable

/**
 * Generated equals compares callbacks by reference, so copies built with fresh lambdas are
 * unequal.
 */
data class ToolbarModel (
    var title: String? = null,
    var leftIcon: Int? = null,
    var leftIconTint: Int? = null,
    var leftIconListener: (() -> Unit)? = null,
    var rightIcon: Int? = null,
    var rightIconTint: Int? = null,
    var rightIconListener: (() -> Unit)? = null,
    var secondaryRightIcon: Int? = null,
    var secondaryRightIconTint: Int? = null,
    var secondaryRightIconListener: (() -> Unit)? = null,
    var badgeRightSecondaryIcon: Int? = null,
    var showBadge: Boolean = false,
    var rightIconDrawable: Drawable? = null
)

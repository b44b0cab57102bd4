/*
 * Extends the base UI callbacks with toolbar showing, hiding, overlap layout and access, plus a
 * blocking loading indicator.
 */
package com.midatix.zappbase.app.ui.context

import androidx.appcompat.widget.Toolbar

interface ZappBaseToolbarListener : ZappBaseListener{
    fun showLoadingBlocking()
    fun setToolbarOverflow()
    fun disableToolbarOverflow()
    @Throws(IllegalAccessException::class)
    fun getToolbar(): Toolbar?
    fun showToolbar()
    fun hideToolbar()
}

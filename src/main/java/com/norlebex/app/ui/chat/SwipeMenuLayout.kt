package com.norlebex.app.ui.chat

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/**
 * A chat row's menu (mute, delete) that the row scrolls into view; closing scrolls it back out.
 */
class SwipeMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    fun smoothCloseEndMenu() {
        smoothScrollTo(0, 0)
    }
}

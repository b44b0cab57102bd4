/*
 * Rows after the first get a gap reserved above them in getItemOffsets, and onDraw paints a
 * divider into that gap. Both methods test the same adapter position, so the paint always matches
 * the layout.
 */
package com.midatix.zappbase.app.ui.recyclerview.decorator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.midatix.zappbase.R

/**
 * Vertical list spacing: space (px) between rows, with a divider of dividerHeight (px) in color
 * drawn in the middle of each gap.
 */
class LinearItemDecorator(
    context: Context,
    private val space: Float = 0f,
    private val dividerHeight: Int = 1,
    @ColorRes color: Int = R.color.zappbase_divider
) : RecyclerView.ItemDecoration() {

    /**
     * The color resource is resolved once, when the decorator is built.
     */
    private val paint = Paint().apply { this.color = ContextCompat.getColor(context, color) }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A fractional space is cut, not rounded: space 16.7 with dividerHeight 1 gives a top
        // offset of 17.
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = space.toInt() + dividerHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (dividerHeight <= 0) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Position 0 has no gap above it. A child with no adapter position (-1) is skipped as
            // well.
            if (parent.getChildAdapterPosition(child) <= 0) continue
            // With space 16 and dividerHeight 1, the bar runs from child.top - 9 to child.top - 8.
            val bottom = child.top - space / 2
            c.drawRect(parent.paddingLeft.toFloat(), bottom - dividerHeight, (parent.width - parent.paddingRight).toFloat(), bottom, paint)
        }
    }
}

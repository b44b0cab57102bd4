/*
 * Spaces RecyclerView items by writing margins into each child's layout params; outRect stays
 * empty. Inner edges get half the vertical margin, so two neighbours are split by the full margin,
 * while the first top and last bottom get it whole.
 */
package com.norlebex.app.ui.base.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Item decorator to add spaces between items in a list.
 */
class SpaceItemDecorator(
    private val horizontalMargin: Float = 0f,
    private val verticalMargin: Float = 0f
) : RecyclerView.ItemDecoration() {

    /**
     * Uses one value for both axes.
     */
    constructor(margin: Float) : this(margin, margin)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        val position = layoutParams.viewAdapterPosition

        // With a margin of 16, the first item's top is 16 and every other item's top is 8.
        val topMargin = when {
            position == 0 -> verticalMargin
            else -> verticalMargin / 2
        }

        // The last item gets the full bottom margin
        val bottomMargin = when (parent.adapter?.itemCount?.minus(1)) {
            // With no adapter the subject is null and never equals a position, so half is used.
            position -> verticalMargin
            else -> verticalMargin / 2
        }

        // Floats are cut by toInt, so 15.9 becomes 15.
        layoutParams.setMargins(
            horizontalMargin.toInt(),
            topMargin.toInt(),
            horizontalMargin.toInt(),
            bottomMargin.toInt()
        )

        view.layoutParams = layoutParams
    }
}

/*
 * Lays out profile widgets: the first MAIN_ITEMS_COUNT items use their own type's layout, and the
 * rest form a grid padded with blank cells to full rows of COLS_COUNT.
 */
package com.norlebex.app.ui.profile

import com.norlebex.app.BR
import com.norlebex.app.R
import com.norlebex.domain.model.WidgetModel
import com.midatix.zappbase.app.ext.getBaseClickHandler
import com.midatix.zappbase.app.ui.recyclerview.adapter.BaseAdapter
import com.midatix.zappbase.app.ui.recyclerview.adapter.BaseDiffAdapter
import kotlin.math.ceil

class ProfileWidgetAdapter(
    data: List<WidgetModel<*>>,
    val onItemClick: (WidgetModel<*>) -> Unit
) : BaseDiffAdapter<BaseAdapter.BaseViewHolder, WidgetModel<*>>(data) {

    // Pads the items after the main ones up to full rows of COLS_COUNT
    override fun getItemCount(): Int {
        // Kotlin's mod is never negative, so 1 item gives 3 and falls to the next branch. With 7
        // items, 5 mod 4 is 1, so the count is 2 + 4*ceil(5/4) = 10, adding three blank cells.
        return if ((data.size - MAIN_ITEMS_COUNT).mod(COLS_COUNT) == 0)
            data.size
        else if (data.size in 0 until MAIN_ITEMS_COUNT + 1)
            data.size
        else
            MAIN_ITEMS_COUNT + (COLS_COUNT * ceil((data.size - MAIN_ITEMS_COUNT) / COLS_COUNT.toFloat())).toInt()
    }

    /**
     * Using the position as the view type lets getLayout pick a layout per position.
     */
    override fun getItemViewType(position:  Int): Int {
        return position
    }

    override fun getLayout(viewType:  Int): Int {
        return if (viewType < MAIN_ITEMS_COUNT)
            // This index is safe because positions below MAIN_ITEMS_COUNT only exist when data
            // holds them.
            data[viewType].type.mainLayout
        else
            R.layout.item_widget_default
    }

    override fun onBindViewHolder(holder: BaseAdapter.BaseViewHolder, position:  Int) {
        with(data.getOrNull(position)) {
            this?.let {
                holder.binding.setVariable(BR.item, this)
                holder.binding.setVariable(BR.clickHandler, getBaseClickHandler(onItemClick))
                return
            }
            // Padded positions past the data get a null item and handler, rendering an empty cell.
            holder.binding.setVariable(BR.item, null)
            holder.binding.setVariable(BR.clickHandler, null)
        }
    }

    companion object {
        const val MAIN_ITEMS_COUNT = 2
        const val COLS_COUNT = 4
    }
}

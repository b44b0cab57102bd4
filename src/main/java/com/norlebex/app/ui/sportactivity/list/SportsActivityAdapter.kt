/*
 * Feeds mixed activity-list items to a RecyclerView through a generic auto adapter, giving each
 * row a stable id from its listId so the view can track items across updates, and detaches a
 * PagerSnapHelper whenever a row is recycled.
 */
package com.norlebex.app.ui.sportactivity.list

import androidx.recyclerview.widget.PagerSnapHelper

import com.norlebex.domain.model.SportsActivityListItem
import com.midatix.zappbase.app.ui.listener.BaseClickHandler
import com.midatix.zappbase.app.ui.recyclerview.adapter.AutoAdapter
import com.midatix.zappbase.app.ui.recyclerview.adapter.BaseAdapter

class SportsActivityAdapter(clickHandler: BaseClickHandler<SportsActivityListItem>) :
    AutoAdapter<SportsActivityListItem>(clickHandler = clickHandler) {

    init {
        // RecyclerView rejects this change once an observer is registered, so it is set at
        // construction.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long = data[position].listId

    private val snapHelper = PagerSnapHelper()

    override fun onViewRecycled(holder: BaseAdapter.BaseViewHolder) {
        // Passing null detaches the helper from any RecyclerView it is on before the holder is
        // reused.
        snapHelper.attachToRecyclerView(null)
        super.onViewRecycled(holder)
    }
}

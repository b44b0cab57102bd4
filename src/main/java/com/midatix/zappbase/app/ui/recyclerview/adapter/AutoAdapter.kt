package com.midatix.zappbase.app.ui.recyclerview.adapter

import com.midatix.zappbase.BR
import com.midatix.zappbase.app.ui.listener.BaseClickHandler
import com.midatix.zappbase.domain.model.ItemViewable

/**
 * Adapter that needs no subclass: each item names its own row layout (ItemViewable.layout), which
 * gets the item as `item` and the click handler as `clickHandler`. onClick, when given without a
 * clickHandler, becomes the handler; a row layout without a clickHandler variable is clicked as a
 * whole.
 */
open class AutoAdapter<T : ItemViewable>(
    clickHandler: BaseClickHandler<T>? = null,
    private val onBindViewListener: ((BaseAdapter.BaseViewHolder, T, Int) -> Unit)? = null,
    onClick: ((T) -> Unit)? = null
) : BaseDiffAdapter<BaseAdapter.BaseViewHolder, T>() {

    private val handler: BaseClickHandler<T>? = clickHandler ?: onClick?.let { action ->
        object : BaseClickHandler<T> {
            override fun onItemClick(item: T) = action(item)
        }
    }

    override fun getItemViewType(position: Int): Int = data[position].layout

    override fun getLayout(viewType: Int): Int = viewType

    override fun onBindViewHolder(holder: BaseAdapter.BaseViewHolder, position: Int) {
        val item = data[position]
        holder.binding.setVariable(BR.item, item)
        if (handler != null && !holder.binding.setVariable(BR.clickHandler, handler)) {
            holder.itemView.setOnClickListener { handler.onItemClick(item) }
        }
        onBindViewListener?.invoke(holder, item, position)
        holder.binding.executePendingBindings()
    }
}

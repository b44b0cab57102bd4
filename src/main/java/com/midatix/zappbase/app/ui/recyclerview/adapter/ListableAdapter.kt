package com.midatix.zappbase.app.ui.recyclerview.adapter

import androidx.annotation.LayoutRes
import androidx.lifecycle.LiveData
import com.midatix.zappbase.BR
import com.midatix.zappbase.R
import com.midatix.zappbase.domain.model.Listable

/**
 * Rows of a dialog list (dialog_listable_item or dialog_bottomsheet_listable_item): each shows a
 * Listable's text and icon, is marked while it is in selected, and reports its position on click.
 */
class ListableAdapter(
    private val items: List<Listable>,
    private val selected: LiveData<List<Listable>>? = null,
    @LayoutRes private val layout: Int = R.layout.dialog_listable_item,
    private val onClick: (Listable, Int) -> Unit
) : BaseAdapter<BaseAdapter.BaseViewHolder>() {

    interface ClickHandler {
        fun onListableClick(item: Listable?)
    }

    private val clickHandler = object : ClickHandler {
        override fun onListableClick(item: Listable?) {
            item?.let { onClick(it, items.indexOf(it)) }
        }
    }

    override fun getLayout(viewType: Int): Int = layout

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BaseAdapter.BaseViewHolder, position: Int) {
        holder.binding.setVariable(BR.item, items[position])
        holder.binding.setVariable(BR.selected, selected)
        holder.binding.setVariable(BR.clickHandler, clickHandler)
        holder.binding.executePendingBindings()
    }
}

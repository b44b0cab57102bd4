package com.norlebex.app.ui.base.view

import androidx.lifecycle.LiveData
import com.midatix.zappbase.BR
import com.midatix.zappbase.R
import com.midatix.zappbase.app.ui.recyclerview.adapter.BaseAdapter
import com.midatix.zappbase.app.ui.recyclerview.adapter.ListableAdapter
import com.midatix.zappbase.domain.model.Listable
import com.norlebex.domain.model.ChooserListable

/**
 * Rows of a chooser bottom sheet, drawn with zappbase's dialog_bottomsheet_listable_item (the same
 * row as its ListableAdapter): each item is marked while it is in selectedSingleList, and a tap
 * hands the item to itemClick. Null items are skipped.
 */
class ChooserListableAdapter<T : ChooserListable>(
    private val selectedSingleList: LiveData<List<ChooserListable>>?,
    private val isSingle: Boolean,
    items: List<T?>,
    private val itemClick: (T) -> Unit
) : BaseAdapter<BaseAdapter.BaseViewHolder>() {

    private val items: List<T> = items.filterNotNull()

    private val clickHandler = object : ListableAdapter.ClickHandler {
        @Suppress("UNCHECKED_CAST")
        override fun onListableClick(item: Listable?) {
            (item as? T)?.let(itemClick)
        }
    }

    override fun getLayout(viewType: Int): Int = R.layout.dialog_bottomsheet_listable_item

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.binding.setVariable(BR.item, items[position])
        holder.binding.setVariable(BR.selected, selectedSingleList)
        holder.binding.setVariable(BR.clickHandler, clickHandler)
        holder.binding.executePendingBindings()
    }
}

/*
 * updateData keeps a sorted copy of the given links and redraws all rows, so the caller's list
 * order does not matter; null gives no rows. Each row is bound to its link and to the one shared
 * handler.
 */
package com.norlebex.app.ui.schedule.detail

import com.norlebex.app.BR
import com.norlebex.app.R
import com.norlebex.domain.model.LinkModel
import com.midatix.zappbase.app.ui.listener.BaseClickHandler
import com.midatix.zappbase.app.ui.recyclerview.adapter.BaseAdapter

/**
 * The article's links in their position order (item_link); a tap hands the link to the handler.
 */
class LinkAdapter(private val handler: BaseClickHandler<LinkModel>) : BaseAdapter<BaseAdapter.BaseViewHolder>() {

    private var links: List<LinkModel> = emptyList()

    fun updateData(links: List<LinkModel>?) {
        // sortedBy is stable, so links with equal position keep their incoming order.
        this.links = links.orEmpty().sortedBy { it.position }
        notifyDataSetChanged()
    }

    override fun getItemCount() = links.size

    override fun getLayout(viewType: Int) = R.layout.item_link

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.binding.setVariable(BR.item, links[position])
        holder.binding.setVariable(BR.clickHandler, handler)
        holder.binding.executePendingBindings()
    }
}

/*
 * Shows a fixed list of image strings with item_market_image. Every row gets the same click
 * handler. The item count is the list size, because the adapter never changes the list.
 */
package com.norlebex.app.ui.profile.widgets.market.detail

import com.norlebex.app.BR
import com.norlebex.app.R
import com.midatix.zappbase.app.ui.listener.BaseClickHandler
import com.midatix.zappbase.app.ui.recyclerview.adapter.BaseAdapter

class ImagesAdapter(private val data: List<String>, private val handler: BaseClickHandler<String>):
    BaseAdapter<BaseAdapter.BaseViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getLayout(viewType: Int): Int {
        return R.layout.item_market_image
    }

    override fun onBindViewHolder(holder: BaseAdapter.BaseViewHolder, position: Int) {
        // The string at the row's position is bound as image. The shared handler is bound as
        // handler.
        holder.binding.setVariable(BR.image, data[position])
        holder.binding.setVariable(BR.handler, handler)
    }
}

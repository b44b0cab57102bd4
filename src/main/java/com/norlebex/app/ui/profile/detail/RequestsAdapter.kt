/*
 * Binds each friend request card with its user, the shared click handler and whether its buttons
 * show. Whether the buttons show depends on the tab that is current when the card is bound.
 */
package com.norlebex.app.ui.profile.detail

import androidx.lifecycle.MutableLiveData
import com.norlebex.app.BR
import com.norlebex.app.R
import com.norlebex.domain.model.UserListModel
import com.midatix.zappbase.app.ui.recyclerview.adapter.BaseAdapter
import com.midatix.zappbase.app.ui.recyclerview.adapter.BaseDiffAdapter

/**
 * Friend request cards. Accepting is offered only on the received tab; cancelling on both.
 */
class RequestsAdapter(
    private val currentTab: MutableLiveData<RequestsViewModel.RequestsTab>,
    private val clickHandler: RequestsClickHandler
) : BaseDiffAdapter<BaseAdapter.BaseViewHolder, UserListModel>() {

    override fun getLayout(viewType: Int): Int = R.layout.item_request

    override fun onBindViewHolder(holder: BaseAdapter.BaseViewHolder, position: Int) {
        holder.binding.setVariable(BR.item, data[position])
        // The tab is read at bind time, so after a tab switch the cards show the change only once
        // they are bound again.
        holder.binding.setVariable(BR.showButtons, currentTab.value == RequestsViewModel.RequestsTab.RECEIVED)
        holder.binding.setVariable(BR.handler, clickHandler)
        holder.binding.executePendingBindings()
    }
}

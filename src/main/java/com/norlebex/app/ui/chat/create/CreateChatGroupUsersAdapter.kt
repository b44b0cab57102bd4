/*
 * Shows the users already added to a group chat, binding each row to its user, the admin flag
 * shared by all rows and a click handler that passes the tapped user to callback.
 */
package com.norlebex.app.ui.chat.create

import com.norlebex.app.BR
import com.norlebex.app.R
import com.midatix.zappbase.app.ext.getBaseClickHandler
import com.midatix.zappbase.app.ui.recyclerview.adapter.BaseAdapter
import com.midatix.zappchat.domain.model.ChatUserModel

class CreateChatGroupUsersAdapter(
    val isAdmin: Boolean,
    var data: MutableList<ChatUserModel>,
    val callback: (ChatUserModel) -> Unit
) : BaseAdapter<BaseAdapter.BaseViewHolder>() {

    override fun getLayout(viewType: Int) = R.layout.item_chat_group_added_user

    /**
     * Rows come straight from data, so changes to that list show only after the adapter is
     * notified.
     */
    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: BaseAdapter.BaseViewHolder, position: Int) {

        val item = data[position]

        holder.binding.setVariable(BR.item, item)
        holder.binding.setVariable(BR.isAdmin, isAdmin)
        holder.binding.setVariable(BR.clickHandler, getBaseClickHandler(callback))
    }

}

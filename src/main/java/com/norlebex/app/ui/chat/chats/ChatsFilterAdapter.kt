/*
 * The adapter holds a mixed list and picks a row type from each item's class. Chats use their chat
 * type's child value, while contacts and titles use negative codes. Negative types get a padded
 * TextView holder. Other types inflate the zappchat layout for that chat type and are bound by the
 * chat configuration with the current user and the callback.
 */
package com.norlebex.app.ui.chat.chats

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norlebex.domain.model.UserListModel
import com.midatix.zappchat.ZappChatConfiguration
import com.midatix.zappchat.app.ui.chats.CCAdapterCallback
import com.midatix.zappchat.domain.model.ChatModel
import com.midatix.zappchat.domain.model.ChatUserModel
import com.midatix.zappbase.app.ui.recyclerview.adapter.BaseAdapter

/**
 * The search results: section titles (strings), my chats drawn as the chat list draws them, and
 * other contacts, which open or create a private chat.
 */
class ChatsFilterAdapter(
    private val items: ArrayList<Any>,
    private val me: ChatUserModel,
    private val chatConf: ZappChatConfiguration,
    private val callback: CCAdapterCallback,
    private val onOtherContactClick: (UserListModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * onCreateViewHolder sends every negative type to the text holder, so chat types reach
         * their own layout only while their child value is zero or above.
         */
        private const val TYPE_TITLE = -1
        private const val TYPE_CONTACT = -2
    }

    private class TextHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (val item = items[position]) {
        is ChatModel -> item.type.child
        is UserListModel -> TYPE_CONTACT
        else -> TYPE_TITLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType < 0) {
            TextHolder(TextView(parent.context).apply { setPadding(32, 24, 32, 24) })
        } else {
            BaseAdapter.BaseViewHolder(
                androidx.databinding.DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    chatConf.getLayoutChat(com.midatix.zappchat.domain.model.ChatType.getType(viewType)),
                    parent,
                    false
                )
            )
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any item that is neither a chat nor a contact is shown through toString, which is why
        // section titles can be passed as plain strings.
        when (val item = items[position]) {
            is ChatModel -> chatConf.onBindViewChatHolder(
                null, holder as BaseAdapter.BaseViewHolder, position, holder.itemView.context, item, me, callback
            )
            is UserListModel -> (holder as TextHolder).text.apply {
                text = item.fullName
                // The listener is set again on every bind, so a recycled row always opens the
                // contact it currently shows.
                setOnClickListener { onOtherContactClick(item) }
            }
            else -> (holder as TextHolder).text.text = item.toString()
        }
    }
}

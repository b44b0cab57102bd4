/*
 * Configures the chat library with a storage path, page sizes of 30 messages and 2 chats, and
 * image limits of 1500 by 1500 and 1000. Every chat type uses the same item_chat row layout.
 * Binding a row fills its data variables with the chat, the current user, two fonts, this
 * configuration and the callback. It also wires the mute and delete buttons of the row's swipe
 * menu to the library callback.
 */
package com.norlebex.app.ui.chat

import android.content.Context
import com.norlebex.app.R
import com.norlebex.app.databinding.ItemChatBinding
import com.midatix.zappbase.app.ui.recyclerview.adapter.BaseAdapter
import com.midatix.zappchat.ZappChatConfiguration
import com.midatix.zappchat.app.ui.chats.CCAdapterCallback
import com.midatix.zappchat.app.ui.chats.ChAdapter
import com.midatix.zappchat.domain.model.ChatModel
import com.midatix.zappchat.domain.model.ChatType
import com.midatix.zappchat.domain.model.ChatUserModel

class ChatConfigImpl : ZappChatConfiguration {

    val DESIRE_WIDTH = 1500
    val DESIRE_HEIGTH = 1500
    val MAX_SIZE_KB = 1000

    override val firebasePath: String
        get() = "chat-firebase"

    override val messagePageConf: Int
        get() = 30

    override val chatPageConf: Int
        get() = 2

    override val imageDesireWidth: Int
        get() = DESIRE_WIDTH

    override val imageDesireHeigth: Int
        get() = DESIRE_HEIGTH

    override val imageMaxSize: Int
        get() = MAX_SIZE_KB

    override fun getLayoutChat(type: ChatType): Int {
        return R.layout.item_chat
    }

    override fun onBindViewChatHolder(adapter: ChAdapter?, holder : BaseAdapter.BaseViewHolder, position: Int,
                                      context: Context, chat: ChatModel, me: ChatUserModel, callback: CCAdapterCallback){
        // The cast holds because getLayoutChat returns item_chat for every type; a different
        // layout would throw ClassCastException here.
        val mBinding = holder.binding as ItemChatBinding

        mBinding.apply {
            this.chat = chat
            this.me   = me
            this.normalfont = R.font.poppins_light
            this.unreadfont = R.font.poppins_medium
            this.config = this@ChatConfigImpl
            this.callback = callback
            ivMuteChat.setOnClickListener {
                // Closes the swipe menu, then flips push_active on the current user's participant
                // entry and passes the new value to the callback.
                sml.smoothCloseEndMenu()
                chat.getMyParticipant(me.id).apply {
                    push_active = !push_active
                    callback.updatePushActive(chat, push_active)
                }
            }
            ivDeleteChat.setOnClickListener {
                // Leaving the chat is handed entirely to the library callback once the menu has
                // closed.
                sml.smoothCloseEndMenu()
                callback.leftChat(chat)
            }
        }
    }

}

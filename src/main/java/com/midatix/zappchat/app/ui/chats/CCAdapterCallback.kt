/*
 * Receives the row actions of a chat list, each passed the affected ChatModel.
 */
package com.midatix.zappchat.app.ui.chats

import com.midatix.zappchat.domain.model.ChatModel

interface CCAdapterCallback {
    fun leftChat(chatModel: ChatModel)
    fun updatePushActive(chatModel: ChatModel, pushActive: Boolean)
    fun onChatClick(chat: ChatModel)
}

/*
 * Callbacks a chat screen implements to receive a chat, which may be null, errors, and loading
 * toggles.
 */
package com.midatix.zappchat.app.ui.base

import com.midatix.zappchat.domain.model.ChatModel

interface ChatBaseListener {

    fun onChatErrorResult(throwable: Throwable)
    fun onChatReceived(chat: ChatModel?)
    fun chatShowLoading()
    fun chatHideLoading()
}

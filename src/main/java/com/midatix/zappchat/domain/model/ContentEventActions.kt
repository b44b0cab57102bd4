/*
 * Callbacks that conversation content invokes when the user taps a profile, an image, a location,
 * a file, text or other message content. Most receive the chat so the handler has its context.
 */
package com.midatix.zappchat.domain.model

import android.location.Location
import com.midatix.zappchat.app.ui.conversation.CoAdapter
import com.midatix.zappchat.domain.model.messages.TextMessage

interface ContentEventActions {
    fun eventOnUserProfileClick(user: ChatUserModel, chat: ChatModel)
    fun eventOnGenericClick(adapter: CoAdapter, message: MessageModel, type: Int)
    /**
     * generatedUrl defaults to null, so callers without a precomputed URL can leave it out.
     */
    fun eventImageClick(message: MessageModel, chat: ChatModel, generatedUrl: String? = null)
    fun eventLocationClick(location: Location, chat: ChatModel)
    fun eventFileClick(message: MessageModel, chat: ChatModel)
    fun eventTextClick(message: TextMessage, chat: ChatModel)
}

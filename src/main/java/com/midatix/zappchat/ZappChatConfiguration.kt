/*
 * Supplies the chat module's customization hooks: row layouts for chats and messages, paging and
 * image limits, notification routing and chat-row binding. The image, Firebase path and page
 * values have no default, so every implementer must provide them, while the other members carry
 * defaults that can be overridden. Message rows resolve their layout through getLayoutConversation
 * from an integer type code. The map-based handleNotification unpacks a payload and forwards it to
 * the explicit overload, which hands off to NotificationHandler.
 */
package com.midatix.zappchat

import android.app.PendingIntent
import android.content.Context

import com.midatix.zappbase.app.ui.recyclerview.adapter.BaseAdapter
import com.midatix.zappchat.app.ui.chats.CCAdapterCallback
import com.midatix.zappchat.app.ui.chats.ChAdapter
import com.midatix.zappchat.app.ui.fcm.NotificationHandler
import com.midatix.zappchat.data.mapper.TYPE_MESSAGE_FILE_APP
import com.midatix.zappchat.data.mapper.TYPE_MESSAGE_FILE_MODULE
import com.midatix.zappchat.data.mapper.TYPE_MESSAGE_IMAGE_APP
import com.midatix.zappchat.data.mapper.TYPE_MESSAGE_IMAGE_MODULE
import com.midatix.zappchat.data.mapper.TYPE_MESSAGE_LOCATION_APP
import com.midatix.zappchat.data.mapper.TYPE_MESSAGE_LOCATION_MODULE
import com.midatix.zappchat.data.mapper.TYPE_MESSAGE_TEXT
import com.midatix.zappchat.domain.model.ChatModel
import com.midatix.zappchat.domain.model.ChatType
import com.midatix.zappchat.domain.model.ChatUserModel
import com.midatix.zappchat.domain.model.ContentMessage
import com.midatix.zappchat.domain.model.messages.FileMessage
import com.midatix.zappchat.domain.model.messages.ImageMessage
import com.midatix.zappchat.domain.model.messages.LocationMessage
import com.midatix.zappchat.domain.model.messages.TextMessage
import com.midatix.zappchat.domain.model.messages.UnavailableMessage

interface ZappChatConfiguration {

    /**
     * Every ChatType currently gets the same conversation row layout; an implementer overrides
     * this to vary rows per type.
     */
    fun getLayoutChat(type: ChatType): Int {
        return when(type) {
            else -> R.layout.chat_item_conversation
        }
    }

    val firebasePath: String

    val imageDesireHeigth: Int
    val imageDesireWidth: Int
    val imageMaxSize: Int

    val chatPageConf: Int
    val messagePageConf: Int

    /**
     * Defaults to 15 unless an implementer overrides the getter.
     */
    val pagingeFactoryIndexConversation: Int
        get() = 15

    /**
     * A private chat's title defaults to the other user's name as stored on the model.
     */
    fun getPrivateChatTitle(user: ChatUserModel): String {
        return user.name
    }

    // Message type codes: 0 text, 1-2 image, 3-4 file, 5-6 location
    fun getLayoutConversation(type: Int): Int {
        // App and module variants of image, file and location share one layout each; any other
        // code, such as 7 or a negative value, falls through to the unavailable-message layout.
        return when(type){
            TYPE_MESSAGE_TEXT -> TextMessage.layout
            TYPE_MESSAGE_IMAGE_APP -> ImageMessage.layout
            TYPE_MESSAGE_IMAGE_MODULE -> ImageMessage.layout
            TYPE_MESSAGE_FILE_APP -> FileMessage.layout
            TYPE_MESSAGE_FILE_MODULE -> FileMessage.layout
            TYPE_MESSAGE_LOCATION_MODULE -> LocationMessage.layout
            TYPE_MESSAGE_LOCATION_APP -> LocationMessage.layout
            else -> UnavailableMessage.layout
        }
    }

    /**
     * The default maps no custom content and returns null for every type and data map.
     */
    fun mapContentCustom(type: Int, data: Map<String, Any>): ContentMessage<*>? {
        return null
    }

    fun handleNotification(chatId: String?, idMessage: String?, title: String?, body: String?,
                           bodyLocalized: String?, context: Context,
                           intent: PendingIntent? = null){
        // Forwards every argument unchanged, including a null PendingIntent.
        NotificationHandler.handleNotification(chatId, idMessage, title, body, bodyLocalized, context, intent)
    }

    fun handleNotification(data: Map<String, String>, context: Context,
                           intent: PendingIntent? = null){
        // A key missing from the payload becomes null; for example, a map holding only "chat"
        // passes null for message, title, body and the localized body key.
        handleNotification(data["chat"], data["message"], data["title"], data["body"],
            data["body_loc_key"], context, intent)
    }

    fun onBindViewChatHolder(adapter: ChAdapter?, holder: BaseAdapter.BaseViewHolder, position: Int, context: Context,
                             chat: ChatModel, me: ChatUserModel, callback: CCAdapterCallback) {
        // The default binds chat, user, configuration and callback onto the row and ignores
        // adapter, position and context, which only overrides receive.
        holder.getBinding().setVariable(BR.chat, chat)
        holder.getBinding().setVariable(BR.me, me)
        holder.getBinding().setVariable(BR.config, this)
        holder.getBinding().setVariable(BR.callback, callback)
    }



}

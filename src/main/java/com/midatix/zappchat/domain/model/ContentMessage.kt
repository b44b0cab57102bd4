/*
 * Describes a parcelable message payload that draws itself into a conversation row holder and
 * produces a text summary for a chat. Its data map, keyed by string, may be null.
 */
package com.midatix.zappchat.domain.model

import android.content.Context
import android.os.Parcelable
import com.midatix.zappbase.app.ui.recyclerview.adapter.BaseAdapter
import com.midatix.zappchat.app.ui.conversation.CoAdapter

interface ContentMessage<T> : Parcelable {
    /**
     * The callback is handed in so that the views painted here can send taps back through
     * ContentEventActions.
     */
    fun paintConversationHolder(
        adapter: CoAdapter,
        holder: BaseAdapter.BaseViewHolder,
        position: Int,
        context: Context,
        message: MessageModel,
        chat: ChatModel,
        me: ChatUserModel,
        callback: ContentEventActions
    )
    fun getDescriptionMessage(context: Context, chat: ChatModel): String
    val data: HashMap<String, T>?
}

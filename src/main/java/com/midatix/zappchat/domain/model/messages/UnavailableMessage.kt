/*
 * Represents content that cannot be shown. It holds no fields, so its map form is empty and its
 * Parcel form writes and reads nothing. The row binding sets only the message and me variables,
 * and the summary is the localized content_unavailable text. Unlike the other content classes, it
 * is final and has no map constructor.
 */
package com.midatix.zappchat.domain.model.messages

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.midatix.zappbase.app.ui.recyclerview.adapter.BaseAdapter
import com.midatix.zappchat.BR
import com.midatix.zappchat.R
import com.midatix.zappchat.app.ui.conversation.CoAdapter
import com.midatix.zappchat.domain.model.ChatModel
import com.midatix.zappchat.domain.model.ChatUserModel
import com.midatix.zappchat.domain.model.ContentEventActions
import com.midatix.zappchat.domain.model.ContentMessage
import com.midatix.zappchat.domain.model.MessageModel

class UnavailableMessage() : ContentMessage<String>, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnavailableMessage> = object : Parcelable.Creator<UnavailableMessage> {
            override fun createFromParcel(source : Parcel): UnavailableMessage? = UnavailableMessage(source)
            override fun newArray(size: Int): Array<UnavailableMessage?> = arrayOfNulls(size)
        }

        val layout: Int
            get() = R.layout.chat_item_unavailable
    }

    /**
     * Ignores the parcel; this stays balanced only because writeToParcel writes nothing.
     */
    constructor(source: Parcel) : this()

    /**
     * Returns an empty map on every access, since there are no fields to store.
     */
    override val data: HashMap<String, String> get() = hashMapOf()

    override fun paintConversationHolder(adapter: CoAdapter, holder: BaseAdapter.BaseViewHolder, position: Int, context: Context, message: MessageModel, chat: ChatModel, me: ChatUserModel, callback: ContentEventActions) {
        holder.binding.setVariable(BR.message,message)
        holder.binding.setVariable(BR.me,me)
    }

    /**
     * Returns the same localized text whatever the chat or message.
     */
    override fun getDescriptionMessage(context: Context, chat: ChatModel): String = context.getString(R.string.content_unavailable)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This message carries no data to write
    }

}

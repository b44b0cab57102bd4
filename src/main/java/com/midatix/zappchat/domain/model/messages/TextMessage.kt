/*
 * Holds plain chat text and moves it between a storage map under the key "text", an Android Parcel
 * and a data-bound conversation row. The map constructor and data agree on that single key. The
 * Parcel form is one string. getDescriptionMessage returns the text unchanged, so the chat summary
 * shows the full message.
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

open class TextMessage(val textMessage : String) : ContentMessage<String>,Parcelable{

    companion object {
        const val NODE_TEXT_NAME = "text"

        @JvmField
        val CREATOR : Parcelable.Creator<TextMessage> = object : Parcelable.Creator<TextMessage> {
            override fun createFromParcel(source : Parcel): TextMessage? = TextMessage(source)
            override fun newArray(size: Int): Array<TextMessage?> = arrayOfNulls(size)
        }

        val layout: Int
            get() = R.layout.chat_item_message
    }
    /**
     * Throws if "text" is missing or holds a non-String value.
     */
    constructor(map : Map<String,Any> ) : this(
        map[NODE_TEXT_NAME] as String
    )
    /**
     * Reads the one string that writeToParcel writes, and the !! fails if a null string is read.
     */
    constructor(source: Parcel) : this(
        source.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(textMessage)
    }
    /**
     * Returns a new single-entry map on each access, using the key the map constructor reads.
     */
    override val data: HashMap<String, String> get() = hashMapOf(Pair(NODE_TEXT_NAME,textMessage))

    override fun getDescriptionMessage(context: Context, chat: ChatModel): String = textMessage

    override fun paintConversationHolder(adapter: CoAdapter, holder: BaseAdapter.BaseViewHolder, position: Int, context: Context, message: MessageModel, chat: ChatModel, me: ChatUserModel, callback: ContentEventActions) {
        // The text goes to the text variable. The remaining variables give the row its message,
        // chat, user and callback context, as with the other content types.
        holder.binding.setVariable(BR.text,textMessage)
        holder.binding.setVariable(BR.message,message)
        holder.binding.setVariable(BR.chat,chat)
        holder.binding.setVariable(BR.me,me)
        holder.binding.setVariable(BR.callback,callback)
        holder.binding.executePendingBindings()
    }

}

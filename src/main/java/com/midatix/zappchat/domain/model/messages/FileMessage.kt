/*
 * Represents a shared file in a chat as a description and a url, and moves it between three forms.
 * A key/value map is read by the map constructor and produced by data, for storage. A Parcel is
 * written by writeToParcel and read back through CREATOR and the Parcel constructor.
 * paintConversationHolder pushes the fields into a list row's data binding. Both conversions must
 * use the same keys and the same field order.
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

open class FileMessage(val description : String,val url : String) : ContentMessage<String>, Parcelable {
    companion object {
        const val NODE_IMAGE_DESCRIPTION = "description"
        const val NODE_IMAGE_URL = "url"

        @JvmField
        val CREATOR: Parcelable.Creator<FileMessage> = object : Parcelable.Creator<FileMessage> {
            // Android finds this static CREATOR field when it rebuilds the object, and it hands
            // the parcel to the Parcel constructor.
            override fun createFromParcel(source : Parcel): FileMessage? = FileMessage(source)
            override fun newArray(size: Int): Array<FileMessage?> = arrayOfNulls(size)
        }

        /**
         * Row layout resource for file content; it is read from the companion, not from an
         * instance.
         */
        val layout: Int
            get() = R.layout.chat_item_file
    }

    /**
     * Throws if either key is absent or holds a non-String value, because the cast does not accept
     * null.
     */
    constructor(map: Map<String, Any>) : this(
        map[NODE_IMAGE_DESCRIPTION] as String,
        map[NODE_IMAGE_URL] as String
    )

    /**
     * Reads in the same order writeToParcel writes: description first, then url. The !! fails if a
     * null string is read.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!
    )

    /**
     * Builds a new map on every access, keyed by the same constants the map constructor reads, so
     * feeding this map back into that constructor gives equal fields.
     */
    override val data: HashMap<String, String> get() = hashMapOf(
        Pair(NODE_IMAGE_DESCRIPTION, description),
        Pair(NODE_IMAGE_URL, url)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(description)
        writeString(url)
    }

    override fun paintConversationHolder(adapter: CoAdapter, holder: BaseAdapter.BaseViewHolder, position: Int, context: Context, message: MessageModel, chat: ChatModel, me: ChatUserModel, callback: ContentEventActions) {
        holder.binding.setVariable(BR.description,description)
        holder.binding.setVariable(BR.url,url)
        holder.binding.setVariable(BR.message,message)
        holder.binding.setVariable(BR.me,me)
        holder.binding.setVariable(BR.chat,chat)
        holder.binding.setVariable(BR.callback,callback)
        // Applies the variables set above at once instead of waiting for the next scheduled
        // binding pass.
        holder.binding.executePendingBindings()
    }

    /**
     * Joins the localized file_received text and the description with a space; for example, "File
     * received" and "notes.pdf" give "File received notes.pdf".
     */
    override fun getDescriptionMessage(context: Context, chat: ChatModel): String = context.getString(R.string.file_received) + " " + description
}

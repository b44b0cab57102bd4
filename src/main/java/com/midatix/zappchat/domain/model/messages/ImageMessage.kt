/*
 * Represents an image shared in a chat by its description and url, moved between a storage map, an
 * Android Parcel and a data-bound list row. The map constructor and data use the same
 * "description" and "url" keys. The Parcel constructor reads the fields in the order writeToParcel
 * writes them. paintConversationHolder binds only the url and the message context, so the
 * description is used just by getDescriptionMessage.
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

open class ImageMessage(val description :String, val url : String) : ContentMessage<String>,Parcelable {

    companion object {
        const val NODE_IMAGE_DESCRIPTION = "description"
        const val NODE_IMAGE_URL = "url"

        @JvmField
        val CREATOR : Parcelable.Creator<ImageMessage> = object : Parcelable.Creator<ImageMessage> {
            override fun createFromParcel(source : Parcel): ImageMessage? = ImageMessage(source)
            override fun newArray(size: Int): Array<ImageMessage?> = arrayOfNulls(size)
        }

        /**
         * Row layout resource for image content, read from the companion.
         */
        val layout: Int
            get() = R.layout.chat_item_image
    }

    /**
     * Throws if either key is missing or not a String, since the cast rejects null.
     */
    constructor(map: Map<String, Any>) : this(
        map[NODE_IMAGE_DESCRIPTION] as String,
        map[NODE_IMAGE_URL] as String
    )


    /**
     * The field order must match writeToParcel, description then url; the !! fails on a null
     * string.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest){
        writeString(description)
        writeString(url)
    }

    /**
     * Returns a fresh map on each access, keyed like the map constructor so the two round-trip.
     */
    override val data: HashMap<String, String> get() = hashMapOf(
        Pair(NODE_IMAGE_DESCRIPTION, description),
        Pair(NODE_IMAGE_URL, url)
    )

    override fun paintConversationHolder(adapter: CoAdapter, holder: BaseAdapter.BaseViewHolder, position: Int, context: Context, message: MessageModel, chat: ChatModel, me: ChatUserModel, callback: ContentEventActions) {
        holder.binding.setVariable(BR.message,message)
        holder.binding.setVariable(BR.me,me)
        holder.binding.setVariable(BR.chat,chat)
        // The url is exposed to the layout under the image name, and this class binds no
        // description variable.
        holder.binding.setVariable(BR.image,url)
        holder.binding.setVariable(BR.callback,callback)
        holder.binding.executePendingBindings()
    }

    /**
     * Joins the localized image_received text and the description with a space; for example,
     * "Image received" and "beach" give "Image received beach".
     */
    override fun getDescriptionMessage(context: Context, chat: ChatModel): String = context.getString(R.string.image_received) + " " + description

}

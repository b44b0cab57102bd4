/*
 * Carries a shared location as a description, latitude, longitude and an optional preview url. It
 * converts to and from a storage map and an Android Parcel, can produce an
 * android.location.Location, and binds itself to a conversation row. The preview is the only field
 * that may be missing, so every path handles null for it. data leaves the key out, the map
 * constructor reads a missing key as null, and the Parcel stores a null string.
 */
package com.midatix.zappchat.domain.model.messages

import android.content.Context
import android.location.Location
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

open class LocationMessage(val description : String,val latitude: Double,val longitude : Double,val previewUrl : String?= null ) : ContentMessage<Any>, Parcelable {

    companion object {
        const val NODE_IMAGE_DESCRIPTION = "description"
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"
        const val PREVIEW = "preview"

        @JvmField
        val CREATOR : Parcelable.Creator<LocationMessage> = object : Parcelable.Creator<LocationMessage> {
            override fun createFromParcel(source : Parcel): LocationMessage? = LocationMessage(source)
            override fun newArray(size: Int): Array<LocationMessage?> = arrayOfNulls(size)
        }

        val layout: Int
            get() = R.layout.chat_item_location
    }

    /**
     * Latitude and longitude must already be Double objects, so an Int or Long value fails the
     * cast. A missing preview key gives a null previewUrl.
     */
    constructor(map: Map<String, Any>) : this(
        map[NODE_IMAGE_DESCRIPTION] as String,
        map[LATITUDE] as Double,
        map[LONGITUDE] as Double,
        map[PREVIEW] as String?
    )

    /**
     * The order must match writeToParcel: a string, two doubles, then a string. Only the last read
     * may return null.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readDouble(),
        source.readDouble(),
        source.readString()
    )
    
    /**
     * Gives three entries when previewUrl is null and four otherwise; for example, previewUrl "p"
     * adds preview -> "p". A missing key round-trips through the map constructor as null.
     */
    override val data: HashMap<String, Any> get() {
        val map : HashMap<String, Any> = hashMapOf(
            Pair(NODE_IMAGE_DESCRIPTION, description),
            Pair(LATITUDE,latitude),
            Pair(LONGITUDE,longitude)
        )
        previewUrl?.let { map.put(PREVIEW, it) }
        return map
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest){
        writeString(description)
        writeDouble(latitude)
        writeDouble(longitude)
        writeString(previewUrl)
    }

    /**
     * Creates a new Location on each call with only the coordinates set, so every other field
     * keeps the Location defaults.
     */
    open fun getLocation() : Location {
        val loc = Location("")
        loc.latitude = this.latitude
        loc.longitude = this.longitude
        return loc
    }

    override fun paintConversationHolder(adapter: CoAdapter, holder: BaseAdapter.BaseViewHolder, position: Int, context: Context, message: MessageModel, chat: ChatModel, me: ChatUserModel, callback: ContentEventActions) {
        // Casts the message's content rather than using this object, and throws ClassCastException
        // if that content is of another type.
        val content = message.content as LocationMessage
        holder.binding.setVariable(BR.message,message)
        holder.binding.setVariable(BR.me,me)
        holder.binding.setVariable(BR.chat,chat)
        holder.binding.setVariable(BR.contentMessage,content)
        holder.binding.setVariable(BR.previewUrl,previewUrl)
        holder.binding.setVariable(BR.callback,callback)
        holder.binding.executePendingBindings()
    }

    /**
     * Unlike file and image content, no localized prefix is added, and the description is returned
     * as it is.
     */
    override fun getDescriptionMessage(context: Context, chat: ChatModel): String = description
}

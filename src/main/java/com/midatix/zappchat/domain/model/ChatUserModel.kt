/*
 * Holds a chat user that can be passed between Android components as a Parcel and also travels as
 * a reactive event. Equality and hashing use only the id, so two instances that differ in name,
 * unread count or devices still match in sets and maps. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, so reordering either side breaks unparceling.
 */
package com.midatix.zappchat.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ChatUserModel(
    var id: String,
    val name: String,
    val image: String,
    val devices: MutableList<ChatDeviceModel> = ArrayList(),
    var unread: Int = 0,
    val pushActive: Boolean = true,
    var conversation: MutableList<String> = ArrayList(),
    override var eventType: ReactiveEvent.TYPE? = null,
    override var path: String? = null
) : Parcelable, ReactiveEvent {
    override fun equals(other: Any?): Boolean {
        return if (other is ChatUserModel) other.id == id else false
    }

    // Users are equal by id, so the hash must only depend on the id
    override fun hashCode(): Int = id.hashCode()

    // Identity comparison, bypassing the id based equals
    fun equalsContent(other: Any?) = super.equals(other)

    /**
     * The non-null assertions mean a Parcel whose id, name, image or lists come back null throws
     * NullPointerException instead of building a user.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.createTypedArrayList(ChatDeviceModel.CREATOR)!!,
        source.readInt(),
        1 == source.readInt(),
        source.createStringArrayList()!!,
        // The event type is parceled as its ordinal
        source.readValue(Int::class.java.classLoader)?.let { ReactiveEvent.TYPE.values()[it as Int] },
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
        writeString(image)
        writeTypedList(devices)
        writeInt(unread)
        // The Boolean is written as an int, and the reading side treats only 1 as true.
        writeInt((if (pushActive) 1 else 0))
        writeStringList(conversation)
        // writeValue lets a null event type round-trip as null, while ordinal 2, for example, is
        // restored as TYPE.values()[2], so reordering that enum changes what older parcels decode
        // to.
        writeValue(eventType?.ordinal)
        writeString(path)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatUserModel> = object : Parcelable.Creator<ChatUserModel> {
            override fun createFromParcel(source: Parcel): ChatUserModel = ChatUserModel(source)
            override fun newArray(size: Int): Array<ChatUserModel?> = arrayOfNulls(size)
        }
    }
}

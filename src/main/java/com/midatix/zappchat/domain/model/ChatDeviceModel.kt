/*
 * Holds one chat device (id, device type, token) plus the ReactiveEvent fields, and lets it travel
 * through an Android Parcel. Equality and hashing use the id alone, and equalsContent compares
 * every field. The secondary constructor must read values in the same order that writeToParcel
 * writes them.
 */
package com.midatix.zappchat.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ChatDeviceModel(
    var id: String,
    var deviceType: DeviceType,
    var token: String,

    override var eventType: ReactiveEvent.TYPE? = null,
    override var path: String? = null

) : Parcelable, ReactiveEvent {

    /**
     * Enums come back by ordinal, so reordering DeviceType or TYPE constants changes how existing
     * parcels decode. A null eventType arrives as a null Int and stays null.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        DeviceType.values()[source.readInt()],
        source.readString()!!,
        (source.readValue(Int::class.java.classLoader) as Int?)?.let { ReactiveEvent.TYPE.values()[it] },
        source.readString()
    )

    /**
     * Compares all fields, while equals matches only the id: the same id with a new token is equal
     * but not equalsContent.
     */
    fun equalsContent(other: Any?): Boolean {
        return other is ChatDeviceModel && id == other.id && deviceType == other.deviceType &&
            token == other.token && eventType == other.eventType && path == other.path
    }

    override fun equals(other: Any?): Boolean {
        if (other is ChatDeviceModel) {
            return other.id == this.id
        }
        return false
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeInt(deviceType.ordinal)
        writeString(token)
        // writeValue is used because the ordinal may be null, which writeInt cannot carry.
        writeValue(eventType?.ordinal)
        writeString(path)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatDeviceModel> =
            object : Parcelable.Creator<ChatDeviceModel> {
                override fun createFromParcel(source: Parcel): ChatDeviceModel =
                    ChatDeviceModel(source)

                override fun newArray(size: Int): Array<ChatDeviceModel?> =
                    arrayOfNulls(size)
            }
    }
}

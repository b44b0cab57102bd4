/*
 * Tracks the state of one message by id: whether it was deleted and when it was read. The read
 * time defaults to a FirebaseDate with the server-time placeholder. The model travels as a Parcel
 * and as a reactive event, and its Parcel constructor must read fields in the same order
 * writeToParcel writes them.
 */
package com.midatix.zappchat.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MessageInfModel(
    var id: String,
    var deleted: Boolean = false,
    var readTimestamp : FirebaseDate? = FirebaseDate(),
    override var eventType: ReactiveEvent.TYPE? = null,
    override var path: String?  = null
) : ReactiveEvent, Parcelable {
    constructor(source: Parcel) : this(
        source.readString()!!,
        1 == source.readInt(),
        source.readParcelable<FirebaseDate>(FirebaseDate::class.java.classLoader),
        // The event type is parceled as its ordinal
        source.readValue(Int::class.java.classLoader)?.let { ReactiveEvent.TYPE.values()[it as Int] },
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeInt((if (deleted) 1 else 0))
        // writeParcelable records the FirebaseDate class before its contents, and a null
        // readTimestamp is read back as null.
        writeParcelable(readTimestamp, flags)
        writeValue(eventType?.ordinal)
        writeString(path)
    }

    override fun describeContents() = 0

    /**
     * Compares every field, but FirebaseDate doesn't override equals, so two models match only
     * when they share the same readTimestamp instance or both have it null.
     */
    override fun equals(other: Any?) = if(this === other) true else if (other is MessageInfModel)
        id == other.id && deleted == other.deleted && readTimestamp == other.readTimestamp && eventType == other.eventType && path == other.path
    else false

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageInfModel> = object : Parcelable.Creator<MessageInfModel> {
            override fun createFromParcel(source: Parcel): MessageInfModel = MessageInfModel(source)
            override fun newArray(size: Int): Array<MessageInfModel?> = arrayOfNulls(size)
        }
    }
}

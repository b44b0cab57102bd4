/*
 * Holds one chat participant (join time, permission, push flag, unread count, optional user) and
 * makes it Parcelable. The secondary constructor reads values in exactly the order writeToParcel
 * writes them. Enums travel as ordinals and the boolean as 1 or 0.
 */
package com.midatix.zappchat.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ChatParticipantModel(
        var id:String,
        var joinTimestamp: FirebaseDate = FirebaseDate(),
        var permission: PermissionType = PermissionType.COMMON,
        var push_active:Boolean = true,
        var unread:Int = 0,
        var user: ChatUserModel? = null,
        override var eventType: ReactiveEvent.TYPE? = null,
        override var path: String? = null
): ReactiveEvent, Parcelable{

    /**
     * Reads must mirror writeToParcel field by field, since reordering either side shifts every
     * later value. A null id or joinTimestamp makes !! throw.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readParcelable<FirebaseDate>(FirebaseDate::class.java.classLoader)!!,
            PermissionType.values()[source.readInt()],
            1 == source.readInt(),
            source.readInt(),
            source.readParcelable<ChatUserModel>(ChatUserModel::class.java.classLoader),
            source.readValue(Int::class.java.classLoader)?.let { ReactiveEvent.TYPE.values()[it as Int] },
            source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeParcelable(joinTimestamp, 0)
        writeInt(permission.ordinal)
        writeInt((if (push_active) 1 else 0))
        writeInt(unread)
        writeParcelable(user, 0)
        // writeValue keeps a null event type as null on reading, instead of ordinal 0.
        writeValue(eventType?.ordinal)
        writeString(path)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatParticipantModel> = object : Parcelable.Creator<ChatParticipantModel> {
            override fun createFromParcel(source: Parcel): ChatParticipantModel = ChatParticipantModel(source)
            override fun newArray(size: Int): Array<ChatParticipantModel?> = arrayOfNulls(size)
        }
    }
}

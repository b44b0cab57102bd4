/*
 * Models a chat message that is both an event from a reactive stream and a Parcelable passed
 * between Android components. Identity rests on the id alone, so collections treat an edited copy
 * as the same message, while equalsContents compares the payload. The Parcel constructor and
 * writeToParcel must read and write fields in the same order.
 */
package com.midatix.zappchat.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.midatix.zappchat.app.ui.util.parseFormalDate
import com.midatix.zappchat.app.ui.util.parseHour
import java.util.Calendar

data class MessageModel(
    var id: String,
    var timestamp: FirebaseDate = FirebaseDate(),
    var type: Int = 0,
    val senderId: String,
    val content: ContentMessage<*>? = null,
    val users: MutableList<MessageInfModel>,
    var sender: ChatUserModel? = null,
    override var eventType: ReactiveEvent.TYPE? = null,
    override var path: String? = null
) : ReactiveEvent, Parcelable {

    val time: String
        get(){
            // Both sides are formatted as dates, so a message from today shows only its hour and
            // an older one shows its date.
            val time = parseFormalDate(timestamp.asCalendar)
            val currentTime = parseFormalDate(Calendar.getInstance())
            return if (time == currentTime) parseHour(timestamp.asCalendar) else parseFormalDate(timestamp.asCalendar)

        }

    /**
     * Two messages are the same if they have the same id.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is MessageModel)
            other.id == id
        else false
    }

    // Kept consistent with equals, which only compares the id
    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * Unlike equals, this compares the payload fields; eventType, path and the cached info are
     * left out, so the same message seen in two events can still match.
     */
    fun equalsContents(messageModel: MessageModel): Boolean {
        return id == messageModel.id && timestamp == messageModel.timestamp && type == messageModel.type &&
                senderId == messageModel.senderId && content == messageModel.content &&
                users == messageModel.users && sender == messageModel.sender
    }

    // Caches the lookup of the current user's message info
    private var myMessageInf: MessageInfModel? = null

    fun getMyMessageInf(myUserId: String): MessageInfModel?{
        // A user who is not found leaves the cache null, so the search repeats on each call; a
        // found entry is kept even if users changes later.
        if (myMessageInf == null) {
            myMessageInf = users.firstOrNull { it.id == myUserId }
        }
        return myMessageInf
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; the !! calls throw if id,
     * timestamp, senderId or users come back null.
     */
    constructor(source: Parcel): this(
        source.readString()!!,
        source.readParcelable<FirebaseDate>(FirebaseDate::class.java.classLoader)!!,
        source.readInt(),
        source.readString()!!,
        source.readParcelable<ContentMessage<*>>(ContentMessage::class.java.classLoader),
        source.createTypedArrayList(MessageInfModel.CREATOR)!!,
        source.readParcelable<ChatUserModel>(ChatUserModel::class.java.classLoader),
        source.readValue(Int::class.java.classLoader)?.let {
            // eventType travels as its ordinal, or as null through writeValue, so reordering the
            // TYPE constants would map a stored ordinal to a different event.
            ReactiveEvent.TYPE.values()[it as Int]
        },
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeParcelable(timestamp, flags)
        writeInt(type)
        writeString(senderId)
        writeParcelable(content, 0)
        writeTypedList(users)
        writeParcelable(sender, 0)
        writeValue(eventType?.ordinal)
        writeString(path)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageModel> = object : Parcelable.Creator<MessageModel> {
            override fun createFromParcel(source: Parcel): MessageModel = MessageModel(source)
            override fun newArray(size: Int): Array<MessageModel?> = arrayOfNulls(size)
        }
    }
}

/*
 * Models a chat with its type, participants, last message, timestamp, image and name, made
 * parcelable through @Parcelize. Instances sort by timestamp and are equal when their ids match.
 * Title, subtitle, image and whether to show sender names all come from the ChatType. The caller's
 * own participant is looked up once and cached, and that cache is not written to the parcel.
 */
package com.midatix.zappchat.domain.model

import android.os.Parcelable
import com.midatix.zappchat.ZappChatConfiguration
import com.midatix.zappchat.app.ui.util.parseFormalDate
import com.midatix.zappchat.app.ui.util.parseHour
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize
import java.util.Calendar

@Parcelize
class ChatModel(

    var type: ChatType,
    var id: String = "",

    var lastMessage: MessageModel? = null,
    var timestamp: FirebaseDate = FirebaseDate(),

    var participants: MutableList<ChatParticipantModel> = mutableListOf(),

    var image: String = "",
    var name: String = "",

    override var eventType: ReactiveEvent.TYPE? = null,
    override var path: String? = null
) : ReactiveEvent, Parcelable, Comparable<ChatModel> {

    @IgnoredOnParcel
    private lateinit var meParticipant: ChatParticipantModel

    /**
     * Gives the hour when the timestamp falls on today's formal date, and the formal date
     * otherwise.
     */
    val time: String
        get() = if (parseFormalDate(timestamp.asCalendar) == parseFormalDate(Calendar.getInstance())
        ) {
            parseHour(timestamp.asCalendar)
        } else {
            parseFormalDate(timestamp.asCalendar)
        }

    /**
     * Orders by timestamp in milliseconds, earliest first; throws if either timestamp has no
     * calendar.
     */
    override fun compareTo(other: ChatModel): Int {
        val l1 = this.timestamp.calendar?.timeInMillis!!
        val l2 = other.timestamp.calendar!!.timeInMillis
        return if (l1 < l2) -1 else if (l1 == l2) 0 else 1
    }

    /**
     * ChatModel only extends Any, so this is reference identity: true only for the same instance.
     */
    fun equalsContent(other: Any?): Boolean {
        return super.equals(other)
    }

    override fun equals(other: Any?): Boolean {
        if (other is ChatModel) {
            return other.id == this.id
        }
        return false
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * The first call caches the match, so later calls return it whatever myUserId they pass.
     * Throws if no participant has that id. After unparceling the cache is empty and the lookup
     * runs again.
     */
    fun getMyParticipant(myUserId: String): ChatParticipantModel {
        if (!::meParticipant.isInitialized) {
            meParticipant = participants.find {
                it.id == myUserId
            }!!
        }

        return meParticipant
    }

    fun getChatTitle(myUserId: String, conf: ZappChatConfiguration): String {
        return type.getChatTitle(this, myUserId, conf)
    }

    fun getChatSubtitle(): String? {
        return type.getChatSubtitle?.invoke(this)
    }

    fun getChatImage(myUserId: String): String {
        return type.getChatImage(this, myUserId)
    }

    fun showUserNameSender(): Boolean = type.showUserNameSender
}

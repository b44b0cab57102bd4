/*
 * Reads, watches, writes and deletes chat messages stored in Firebase Realtime Database under the
 * configured root path, then "message", then the chat id, then the message id. Reads map snapshots
 * to models and attach each sender through injectUserToMessage. The text, file, image and location
 * senders first resolve the current user. They then build a MessageModel with a random key, a new
 * FirebaseDate and one per-user info entry for the sender, and all funnel into sendMessage.
 * Uploaded files go to storage under a separate "chat" path.
 */
package com.midatix.zappchat.data.repository.firebase

import android.content.Context
import android.location.Location

import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ServerValue
import com.midatix.zappchat.ZappChatConfiguration
import com.midatix.zappchat.data.entity.MessageEntity
import com.midatix.zappchat.data.entity.MessageInfEntity
import com.midatix.zappchat.data.mapper.ChatIReactiveMapper
import com.midatix.zappchat.data.mapper.TYPE_MESSAGE_TEXT
import com.midatix.zappchat.data.mapper.UtilMapper
import com.midatix.zappchat.data.repository.ChatMessageRepository
import com.midatix.zappchat.data.repository.ChatRxFirebaseRepository
import com.midatix.zappchat.data.repository.ChatUserRepository
import com.midatix.zappchat.domain.model.ChatModel
import com.midatix.zappchat.domain.model.ChatUserModel
import com.midatix.zappchat.domain.model.ContentMessage
import com.midatix.zappchat.domain.model.FirebaseDate
import com.midatix.zappchat.domain.model.MessageInfModel
import com.midatix.zappchat.domain.model.MessageModel
import com.midatix.zappchat.domain.model.messages.FileMessage
import com.midatix.zappchat.domain.model.messages.ImageMessage
import com.midatix.zappchat.domain.model.messages.LocationMessage
import com.midatix.zappchat.domain.model.messages.TextMessage

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

import java.io.File

open class ChatMessageRepositoryImpl(protected val messageMapper: ChatIReactiveMapper<MessageEntity, MessageModel>,
                                protected val messageInfMapper: ChatIReactiveMapper<MessageInfEntity, MessageInfModel>,
                                protected val rxFirebaseRepository: ChatRxFirebaseRepository,
                                protected val chatConf: ZappChatConfiguration,
                                protected val context: Context,
                                protected val userRepository: ChatUserRepository) : ChatMessageRepository {

    /**
     * Pages backwards in time: ordering by timestamp with an inclusive endAt and limitToLast
     * returns the newest page of messages at or before endAt. For example, a page size of 20 with
     * endAt T yields up to 20 messages stamped at or before T. Those messages are then filtered by
     * join time, given senders, and sorted.
     */
    override fun getMessages(chat: ChatModel, endAt: Long): Maybe<List<MessageModel>> {
        return userRepository.getMyUser().flatMap { user ->
            val ref = FirebaseDatabase.getInstance()
                    .reference
                    .child(chatConf.firebasePath).child("message").child(chat.id)
                    .orderByChild("timestamp")
                    .endAt(endAt.toDouble())
                    .limitToLast(chatConf.messagePageConf)
            rxFirebaseRepository.singleValueEvent(ref)
                    .map { messageMapper.mapToModelList(messageMapper.mapDataSnapshotToListEntity(it.dataSnapshot)) }
                    // Only messages sent after the current user joined the chat
                    .map { it.filter { it.timestamp.asCalendar.timeInMillis > chat.getMyParticipant(user.id).joinTimestamp.asCalendar.timeInMillis } }
                    .flatMap { Flowable.fromIterable(it).flatMapSingle { message -> injectUserToMessage(message) }.toSortedList{ m1,m2 ->  m1.timestamp.calendar!!.timeInMillis.compareTo(m2.timestamp.calendar!!.timeInMillis) }.toMaybe() }
                    .map { it }
        }
    }
    /**
     * Mutates the given model in place by setting its sender. If the user lookup completes empty,
     * the message is emitted unchanged with no sender rather than failing.
     */
    internal fun injectUserToMessage(messageModel: MessageModel) : Single<MessageModel> {
        return userRepository.getUser(messageModel.senderId)
                .map { messageModel.sender = it;messageModel }
                .switchIfEmpty(Single.just(messageModel))

    }
    /**
     * True as soon as the chat node has any data. Unlike getMessages, no join-time filter is
     * applied.
     */
    override fun hasMessages(chat: ChatModel): Maybe<Boolean> {
        val ref = FirebaseDatabase.getInstance().reference.child(chatConf.firebasePath).child("message").child(chat.id)
        return rxFirebaseRepository.singleValueEvent(ref)
                .map { it.dataSnapshot.exists() }
    }

    /**
     * The start is startAt plus one millisecond, so a message stamped exactly at startAt is
     * excluded. Passing the timestamp of the last loaded message therefore avoids delivering it
     * twice.
     */
    override fun observeMessages(chat: ChatModel, startAt: Long): Flowable<MessageModel> {
        val ref = FirebaseDatabase.getInstance()
                .reference
                .child(chatConf.firebasePath).child("message").child(chat.id)
                .orderByChild("timestamp")
                .startAt(startAt.toDouble() + 1)
        // Each child event must carry a non-null event type. concatMapSingle resolves senders one
        // at a time, keeping emissions in event order; the buffer holds events that arrive while a
        // lookup is pending.
        return rxFirebaseRepository.childChanges(ref)
                .map { messageMapper.mapDataSnapshotToModelEvent(it.dataSnapshot, it.event!!) }.onBackpressureBuffer()
                .concatMapSingle { injectUserToMessage(it) }
    }

    override fun sendMessage(chat: ChatModel, messageModel: MessageModel): Completable {
        // Writes the whole message node at its id, replacing anything already stored there.
        val ref = FirebaseDatabase.getInstance().reference.child(chatConf.firebasePath).child("message").child(chat.id).child(messageModel.id)
        return rxFirebaseRepository.setValue(ref, messageMapper.mapToEntity(messageModel))
    }

    /**
     * Seeds the per-user info with only the sender, flagged false.
     */
    private fun buildUserInf(c: ChatUserModel): MutableList<MessageInfModel> {
        val list = mutableListOf<MessageInfModel>()
        list.add(MessageInfModel(c.id, false))
        return list
    }

    override fun sendTextMessage(chat: ChatModel, message: String): Completable {
        return userRepository.getMyUser().flatMapCompletable { sendMessage(chat, MessageModel(UtilMapper.generateRandomKey(),FirebaseDate(),TYPE_MESSAGE_TEXT, it.id,TextMessage(message), buildUserInf(it))) }
    }

    /**
     * Shared by the file and image senders; the type is stored as passed and not checked against
     * the content class.
     */
    protected fun sendFile(chat: ChatModel, type: Int, message: ContentMessage<*>): Completable {
        return userRepository.getMyUser().flatMapCompletable { sendMessage(chat, MessageModel(UtilMapper.generateRandomKey(),FirebaseDate(),type, it.id,message, buildUserInf(it))) }
    }

    override fun sendFile(chat: ChatModel, type: Int, url: String, description: String): Completable {
        return sendFile(chat,type, FileMessage(description,url))
    }

    override fun sendImageMessage(chat: ChatModel, type: Int, url: String, description: String): Completable {
        return sendFile(chat,type, ImageMessage(description, url))
    }

    override fun sendLocation(chat: ChatModel, type: Int, text: String, location: Location, preview: String?): Completable {
        return userRepository.getMyUser().flatMapCompletable { sendMessage(chat, MessageModel(UtilMapper.generateRandomKey(),FirebaseDate(),type, it.id, LocationMessage(text, location.latitude, location.longitude, preview), buildUserInf(it))) }
    }

    /**
     * Marks the message deleted only for the current user, under user/<my id>. updateChildren
     * keeps that entry's other fields, and the message and other users' entries are untouched.
     */
    override fun deleteMessage(chat: ChatModel, messageModel: MessageModel): Completable {
        val map = mutableMapOf<String, Any>()
        map["deleted"] = true
        return userRepository.getMyUser().flatMapCompletable { rxFirebaseRepository.updateChildren(FirebaseDatabase.getInstance().reference.child(chatConf.firebasePath).child("message").child(chat.id).child(messageModel.id).child("user").child(it.id), map) }
    }

    /**
     * setValue replaces the whole info entry for inf.id, not single fields.
     */
    override fun updateInfMessage(chat: ChatModel,messageModel: MessageModel, inf: MessageInfModel): Completable {
        val ref = FirebaseDatabase.getInstance().reference.child(chatConf.firebasePath).child("message").child(chat.id).child(messageModel.id).child("user").child(inf.id)
        return rxFirebaseRepository.setValue(ref, messageInfMapper.mapToEntity(inf))
    }

    override fun updateContentMessage(chat: ChatModel, messageModel: MessageModel, content: ContentMessage<*>): Completable {
        val ref = FirebaseDatabase.getInstance().reference.child(chatConf.firebasePath).child("message").child(chat.id).child(messageModel.id).child("content")
        // Replaces only the content node. A null content.data throws before any write.
        return rxFirebaseRepository.setValue(ref, content.data!!)
    }

    override fun sendServerValue(): Completable {
        val ref = FirebaseDatabase.getInstance().reference.child(chatConf.firebasePath).child("server_value_example")
        // The server replaces ServerValue.TIMESTAMP with its own epoch-millisecond time at write.
        return rxFirebaseRepository.setValue(ref, ServerValue.TIMESTAMP)
    }

    override fun uploadFile(chat: ChatModel, node: String, file: File): Single<String> {
        // A fresh random key is used as the file name, so repeated uploads under the same node get
        // distinct paths.
        return rxFirebaseRepository.saveFileInStorage("${chatConf.firebasePath}/chat/${chat.id}/$node/${UtilMapper.generateRandomKey()}", file)
    }
}

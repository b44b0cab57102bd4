/*
 * Declares the reactive contract for message traffic inside one chat: sending text, images, files
 * and locations, reading and streaming messages, and editing or deleting them. Every operation
 * takes the ChatModel it acts on and reports its outcome through an RxJava type, so callers choose
 * their own schedulers and compose calls. sendFile and sendImageMessage take a url string, which
 * uploadFile's Single can supply first.
 */
package com.midatix.zappchat.data.repository

import android.location.Location

import com.midatix.zappchat.domain.model.ChatModel
import com.midatix.zappchat.domain.model.ContentMessage
import com.midatix.zappchat.domain.model.MessageInfModel
import com.midatix.zappchat.domain.model.MessageModel

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

import java.io.File

interface ChatMessageRepository {

    fun sendMessage(chat: ChatModel, messageModel: MessageModel): Completable

    fun updateInfMessage(
        chat: ChatModel,
        messageModel: MessageModel,
        inf: MessageInfModel
    ): Completable

    fun sendTextMessage(chat: ChatModel, message: String): Completable

    fun sendFile(
        chat: ChatModel,
        type: Int,
        url: String,
        description: String
    ): Completable

    fun sendImageMessage(
        chat: ChatModel,
        type: Int,
        url: String,
        description: String
    ): Completable

    /**
     * A Maybe may complete without emitting a list, so callers must handle that case as well as a
     * list or an error.
     */
    fun getMessages(chat: ChatModel, endAt: Long): Maybe<List<MessageModel>>
    fun sendServerValue(): Completable
    /**
     * Unlike getMessages, this emits each MessageModel on its own as it arrives, starting from the
     * startAt value.
     */
    fun observeMessages(chat: ChatModel, startAt: Long): Flowable<MessageModel>
    fun hasMessages(chat: ChatModel): Maybe<Boolean>
    fun deleteMessage(chat: ChatModel, messageModel: MessageModel): Completable
    fun uploadFile(chat: ChatModel, node: String, file: File): Single<String>
    fun updateContentMessage(
        chat: ChatModel,
        messageModel: MessageModel,
        content: ContentMessage<*>
    ): Completable

    /**
     * preview defaults to null, so callers without a preview can leave it out.
     */
    fun sendLocation(
        chat: ChatModel,
        type: Int,
        text: String,
        location: Location,
        preview: String? = null
    ): Completable

    /**
     * Shared key names that callers of this interface use; changing one changes the key every such
     * caller reads or writes.
     */
    companion object {

        const val NODE_TIMESTAMP = "timestamp"
        const val NODE_DELETED = "deleted"
        const val NODE_USER = "user"
        const val NODE_READ_TIMESTAMP = "read_timestamp"

        const val NODE_MESSAGE = "message"

        const val NODE_STORAGE_LOCATION = "location"
        const val NODE_STORAGE_FILES = "files"
        const val NODE_STORAGE_IMAGES = "images"
    }
}

/*
 * Routes chat message operations to ChatMessageRepository, and most methods simply return the
 * repository's stream. Overloads that take a File first upload it under a folder name ("images",
 * "files" or "location"), then send a message built from the value the upload emits. The message
 * is therefore sent only after the upload succeeds. Overloads that take a ready String skip the
 * upload and pass an _APP type code, while the upload paths pass the matching _MODULE code. Every
 * method is open, so a subclass can replace any single step.
 */
package com.midatix.zappchat.domain.interactor

import android.location.Location

import com.midatix.zappchat.data.mapper.TYPE_MESSAGE_FILE_APP
import com.midatix.zappchat.data.mapper.TYPE_MESSAGE_FILE_MODULE
import com.midatix.zappchat.data.mapper.TYPE_MESSAGE_IMAGE_APP
import com.midatix.zappchat.data.mapper.TYPE_MESSAGE_IMAGE_MODULE
import com.midatix.zappchat.data.mapper.TYPE_MESSAGE_LOCATION_APP
import com.midatix.zappchat.data.mapper.TYPE_MESSAGE_LOCATION_MODULE
import com.midatix.zappchat.data.mapper.UtilMapper
import com.midatix.zappchat.data.repository.ChatMessageRepository
import com.midatix.zappchat.domain.model.ChatModel
import com.midatix.zappchat.domain.model.ContentMessage
import com.midatix.zappchat.domain.model.MessageInfModel
import com.midatix.zappchat.domain.model.MessageModel

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

import java.io.File

// The integer arguments passed to the repository are message type codes.
open class ChatMessageInteractor(protected val messageRepository: ChatMessageRepository) {

    /**
     * The repository's Maybe is returned unchanged, and endAt is passed through as the query bound
     * for that page of messages.
     */
    open fun getMessages(chat: ChatModel, endAt: Long): Maybe<List<MessageModel>> = messageRepository.getMessages(chat, endAt)

    open fun hasMessages(chatModel: ChatModel): Maybe<Boolean> = messageRepository.hasMessages(chatModel)

    open fun observeMessages(chat: ChatModel, startAt: Long): Flowable<MessageModel> = messageRepository.observeMessages(chat, startAt)

    open fun sendMessage(chat: ChatModel, messageModel: MessageModel): Completable = messageRepository.sendMessage(chat, messageModel)

    open fun sendTextMessage(chat: ChatModel, message: String): Completable = messageRepository.sendTextMessage(chat, message)

    open fun sendServerValue(): Completable = messageRepository.sendServerValue()

    /**
     * flatMapCompletable subscribes to sendImageMessage only once the upload emits. An upload
     * error ends the Completable, so no message is sent. The emitted value and name become the
     * message's content and description.
     */
    open fun sendImageMessage(chat: ChatModel, file: File, name: String): Completable = messageRepository
            .uploadFile(chat, "images", file)
            .flatMapCompletable{messageRepository.sendImageMessage(chat, TYPE_MESSAGE_IMAGE_MODULE, it, name)}


    /**
     * No upload happens here. The url is sent as is, tagged TYPE_MESSAGE_IMAGE_APP instead of the
     * _MODULE code used by the File overload.
     */
    open fun sendImageMessage(chat: ChatModel, url: String, description: String): Completable = messageRepository.sendImageMessage(chat, TYPE_MESSAGE_IMAGE_APP, url, description)

    open fun sendFile(chat: ChatModel, url: String, description: String): Completable = messageRepository.sendFile(chat, TYPE_MESSAGE_FILE_APP, url, description)

    /**
     * This uses the same upload-then-send chain as the File image overload, with the "files"
     * folder and TYPE_MESSAGE_FILE_MODULE.
     */
    open fun sendFile(chat: ChatModel, file: File, name: String): Completable {
        UtilMapper.generateRandomKey()
        return messageRepository
                .uploadFile(chat, "files", file)
                .flatMapCompletable{messageRepository.sendFile(chat, TYPE_MESSAGE_FILE_MODULE, it, name)}
    }

    /**
     * This overload has no preview, yet it still uses TYPE_MESSAGE_LOCATION_MODULE, unlike the
     * String-preview overload.
     */
    open fun sendLocation(chat: ChatModel, description: String, location: Location): Completable = messageRepository.sendLocation(chat, TYPE_MESSAGE_LOCATION_MODULE, description, location)

    open fun sendLocation(chat: ChatModel, description: String, preview: File, location: Location): Completable {
        UtilMapper.generateRandomKey()
        return messageRepository
                .uploadFile(chat, "location", preview)
                .flatMapCompletable {
                    // The uploaded preview's emitted value becomes the fifth argument, so the
                    // location message carries its preview only after the preview is stored.
                    messageRepository.sendLocation(chat, TYPE_MESSAGE_LOCATION_MODULE, description, location, it)
                }
    }

    /**
     * The preview string is passed straight through with TYPE_MESSAGE_LOCATION_APP, and nothing is
     * uploaded.
     */
    open fun sendLocation(chat: ChatModel, description: String, preview: String, location: Location): Completable = messageRepository.sendLocation(chat, TYPE_MESSAGE_LOCATION_APP, description, location, preview)

    open fun deleteMessage(chat: ChatModel, messageModel: MessageModel): Completable = messageRepository.deleteMessage(chat, messageModel)

    open fun updateInfMessage(chat: ChatModel, messageModel: MessageModel, inf: MessageInfModel): Completable = messageRepository.updateInfMessage(chat, messageModel, inf)

    /**
     * ContentMessage<*> accepts content of any payload type.
     */
    open fun updateContentMessage(chat: ChatModel, messageModel: MessageModel, content: ContentMessage<*>): Completable = messageRepository.updateContentMessage(chat, messageModel, content)
}

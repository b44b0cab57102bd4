/*
 * Declares chat-level operations: fetching and observing chats, creating and updating them,
 * managing members and admin rights, and keeping unread counts per user. getChat defaults its
 * event type to UPDATED and observeChat defaults to ADDED, so callers that omit the type get
 * those. Results come back as Completable, Maybe, Single or Flowable.
 */
package com.midatix.zappchat.data.repository

import com.midatix.zappchat.domain.model.ChatModel
import com.midatix.zappchat.domain.model.ChatType
import com.midatix.zappchat.domain.model.ChatUserModel
import com.midatix.zappchat.domain.model.ReactiveEvent

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

import java.io.File

interface ChatRepository {

    fun getChat(id: String, event: ReactiveEvent.TYPE = ReactiveEvent.TYPE.UPDATED): Maybe<ChatModel>
    fun deleteConversation(chat: ChatModel, chatUserModel: ChatUserModel): Completable
    fun observeChat(id: String, event: ReactiveEvent.TYPE = ReactiveEvent.TYPE.ADDED): Flowable<ChatModel>
    fun hasChats(chatUserModel: ChatUserModel): Maybe<Boolean>
    /**
     * name and image default to empty strings, so callers may omit them.
     */
    fun createChat(
        chatId: String,
        type: ChatType,
        myUserId: String,
        members: List<String>,
        name: String = "",
        image: String = ""
    ): Completable
    fun uploadFile(idChat: String, image: File): Single<String>
    fun updateChat(chat: ChatModel): Maybe<ChatModel>
    fun updateUnreadChat(userModel: ChatUserModel, chat: ChatModel, value: Int): Completable
    fun updatePushActive(chat: ChatModel, pushActive: Boolean): Completable
    fun checkImAdmin(chat: ChatModel): Completable
    fun removeUserFromChat(chat: ChatModel, chatUserModel: ChatUserModel): Completable
    fun makeUserAdmin(chat: ChatModel, user: ChatUserModel): Completable
    /**
     * Emits String values over time rather than ChatModel objects.
     */
    fun observeDeleteChat(): Flowable<String>
    fun observeChatsByUser(chatUserModel: ChatUserModel): Flowable<String>
    /**
     * A Single gives exactly one list or an error, unlike the Maybe reads elsewhere; filter cannot
     * be null.
     */
    fun getChatsByUser(myUser: ChatUserModel, starAt: Long, filter:String): Single<List<ChatModel>>
    fun addUserToChat(chat: ChatModel, user: ChatUserModel): Completable

}

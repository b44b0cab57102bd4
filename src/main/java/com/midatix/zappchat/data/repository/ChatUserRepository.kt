/*
 * Declares user account operations: signing up, logging in and out, fetching users, storing the
 * push token, joining chats and tracking unread counts. Calls return Completable, Maybe, Single or
 * Flowable.
 */
package com.midatix.zappchat.data.repository

import com.midatix.zappchat.domain.model.ChatUserModel
import com.midatix.zappchat.domain.model.FirebaseDate

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

interface ChatUserRepository {

    fun setUser(user: ChatUserModel): Completable

    fun getAllUsers(): Maybe<List<ChatUserModel>>

    fun getUser(id: String): Maybe<ChatUserModel>


    fun getMyUser(): Maybe<ChatUserModel>


    fun logout(userId: String): Completable

    fun login(email: String, password: String): Maybe<ChatUserModel>

    /**
     * Called with no arguments, it uses the default email and password given here.
     */
    fun testLogin(
        email: String = "tester@chat.example",
        password: String = "TEST_PASSWORD"
    ): Single<ChatUserModel>

    fun createUser(
        email: String,
        password: String,
        image: String,
        name: String,
        tokenPush: String
    ): Single<ChatUserModel>

    fun updateTokenPush(token: String): Completable
    /**
     * timeJoin is a FirebaseDate, not a plain number.
     */
    fun addChatToUserChat(idConversation: String, timeJoin: FirebaseDate): Completable

    fun eraseUser(user: ChatUserModel): Completable

    fun updateUnread(chatUserModel: ChatUserModel, unread: Int): Completable
    /**
     * Emits Int values over time rather than one count.
     */
    fun observeUnreads(user: ChatUserModel): Flowable<Int>
}

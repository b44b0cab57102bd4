/*
 * Exposes user account operations by delegating to ChatUserRepository. A few methods chain a first
 * call into a second repository call. observeUnreads and eraseUser first fetch the current user
 * with getMyUser and act on that user. The push-token login updates the token only after login
 * emits a user.
 */
package com.midatix.zappchat.domain.interactor

import com.midatix.zappchat.data.repository.ChatUserRepository
import com.midatix.zappchat.domain.model.ChatUserModel
import com.midatix.zappchat.domain.model.FirebaseDate

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

open class ChatUserInteractor(protected val chatUserRepository: ChatUserRepository) {

    fun getUser(id: String): Maybe<ChatUserModel> = chatUserRepository.getUser(id)

    fun getAllUser(): Maybe<List<ChatUserModel>> = chatUserRepository.getAllUsers()

    fun setUser(chatUserModel: ChatUserModel): Completable = chatUserRepository.setUser(chatUserModel)

    fun updateUnread(chatUserModel: ChatUserModel, unread: Int): Completable = chatUserRepository.updateUnread(chatUserModel, unread)

    fun login(email: String, password: String): Maybe<ChatUserModel> = chatUserRepository.login(email, password)

    /**
     * If the login Maybe completes empty, flatMapCompletable completes without updating the token.
     * A login error also skips the update.
     */
    fun login(email: String, password: String, pushToken: String): Completable = chatUserRepository.login(email, password).flatMapCompletable{
        this.updateTokenPush(pushToken)
    }

    /**
     * The default arguments allow testLogin() to be called with no parameters. It returns a
     * Single, whereas login returns a Maybe.
     */
    fun testLogin(email: String = "test@mail.example", password: String = "<TEST_PASSWORD>"):Single<ChatUserModel>  = chatUserRepository.testLogin(email, password)

    fun createUser(email: String, password: String, image: String, name: String, tokenPush: String):Single<ChatUserModel>  = chatUserRepository.createUser(email, password, image, name, tokenPush)

    fun logout(userId: String): Completable = chatUserRepository.logout(userId)

    fun getMyUser(): Maybe<ChatUserModel> = chatUserRepository.getMyUser()

    /**
     * If getMyUser completes empty, flatMapPublisher gives an empty Flowable, so no unread counts
     * are emitted.
     */
    fun observeUnreads(): Flowable<Int> = getMyUser().flatMapPublisher { user ->  chatUserRepository.observeUnreads(user)  }

    fun updateTokenPush(tokenPush: String): Completable = chatUserRepository.updateTokenPush(tokenPush)

    /**
     * If getMyUser emits no user, the Completable completes without calling eraseUser.
     */
    fun eraseUser(): Completable = getMyUser().flatMapCompletable {
        chatUserRepository.eraseUser(it)
    }

    /**
     * A new FirebaseDate is created at call time and passed along with the conversation id.
     */
    fun addChatToUserChat(idConversation: String): Completable = chatUserRepository.addChatToUserChat(idConversation, FirebaseDate())
}

/*
 * Coordinates chat operations between the current user, supplied by ChatUserInteractor, and
 * ChatRepository, exposing each result as an RxJava stream. Most methods first resolve the current
 * user with getMyUser and pass it to a repository call. Writes are chained with andThen to a fresh
 * getChat, so callers receive the stored chat after the change. Private conversations get an id
 * derived from both user ids, while created group chats get a random key.
 */
package com.midatix.zappchat.domain.interactor

import com.midatix.zappchat.data.mapper.UtilMapper
import com.midatix.zappchat.data.repository.ChatRepository
import com.midatix.zappchat.domain.model.ChatModel
import com.midatix.zappchat.domain.model.ChatType
import com.midatix.zappchat.domain.model.ChatUserModel

import durdinapps.rxfirebase2.exceptions.RxFirebaseDataException

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

import java.io.File

open class ChatInteractor(
	protected val chatRepository: ChatRepository,
	private val userInteractor: ChatUserInteractor
) {

	companion object {
		/**
		 * Joins the two sorted user ids, so ids "b" and "a" give "a + b" whichever user opens the
		 * conversation.
		 */
		val PRIVATE_CONVERSATION_ID_SEPARATOR = " + "
	}

	fun getMyChats(starAt: Long, filter: String): Single<List<ChatModel>> {
		// An empty current user makes this Single fail rather than complete empty.
		return userInteractor.getMyUser().flatMapSingle { user -> chatRepository.getChatsByUser(user, starAt, filter) }
	}

	fun getChat(id: String): Maybe<ChatModel> {
		return chatRepository.getChat(id)
	}

	fun observeChat(chatId: String): Flowable<ChatModel> {
		return chatRepository.observeChat(chatId)
	}

	fun getConversation(userId: String): Maybe<ChatModel> {
		// Returns the private chat with userId, repairing membership on the way: the current user
		// is added to the chat's participants or to their own conversation list when either is
		// missing.
		return userInteractor.getMyUser().flatMap { myUser: ChatUserModel ->
			// Private conversations share an id built from both user ids in sorted order
			val chatId = listOf(myUser.id, userId).sorted().joinToString(PRIVATE_CONVERSATION_ID_SEPARATOR)
			return@flatMap getChat(chatId)
				.flatMap { chat ->
					val myUserAsAParticipant = chat.participants.firstOrNull{ participant -> participant.id == myUser.id }
					if (myUserAsAParticipant != null) {
						// Participant already and chat already listed for the user, so nothing
						// needs writing.
						if (myUser.conversation.contains(chatId))
							Maybe.just(chat)
						else
							userInteractor.addChatToUserChat(chatId).andThen(getChat(chatId))
					} else {
						chatRepository.addUserToChat(chat, myUser).andThen(getChat(chatId))
					}
				}
				.switchIfEmpty(chatRepository.createChat(chatId, ChatType.PRIVATE, myUser.id, listOf(userId)).andThen(getChat(chatId)))
				.onErrorResumeNext(Function {
					when(it){
						is NoSuchElementException, is RxFirebaseDataException -> chatRepository.createChat(chatId, ChatType.PRIVATE, myUser.id, listOf(userId)).andThen(getChat(chatId))
						else -> Maybe.error(it)
					}
				})
		}
	}

	fun createChat(chat: ChatModel, members: List<String>): Maybe<ChatModel> {
		// The key is fixed before upload so the image can be stored under the chat it belongs to.
		val chatId = UtilMapper.generateRandomKey()
		// Fails with NoSuchElementException if there is no current user.
		val myUser = userInteractor.getMyUser().toSingle()
		// Only an existing local file is uploaded; otherwise the chat is created with an empty
		// image.
		val image = if (File(chat.image).exists())
			chatRepository.uploadFile(chatId, File(chat.image))
		else
			Single.just("")
		return Single.zip(
				myUser,
				image,
				BiFunction { f: ChatUserModel, s: String -> f to s })
				.flatMapCompletable {
					chatRepository.createChat(
							chatId = chatId,
							type = chat.type,
							myUserId = it.first.id,
							members = members,
							name = chat.name,
							image = it.second) }
				.andThen(getChat(chatId))
	}

	fun updateChat(chat: ChatModel): Maybe<ChatModel> {

		// A value that is not a local file is kept as is, so an unchanged image is not uploaded
		// again.
		val image = if (File(chat.image).exists())
			chatRepository.uploadFile(chat.id, File(chat.image))
		else
			Single.just(chat.image)

		// Mutates the passed model, replacing image with the upload result before saving.
		return image.flatMapMaybe { chatRepository.updateChat(chat.apply { this.image = it }) }
	}

	fun updateUnreadConversation(userModel: ChatUserModel, chatModel: ChatModel, value: Int): Completable {
		return chatRepository.updateUnreadChat(userModel, chatModel, value)
	}

	fun hasChats(): Maybe<Boolean> {
		return userInteractor.getMyUser().flatMap { user -> chatRepository.hasChats(user) }
	}

	fun observeChatsByUser(userModel: ChatUserModel): Flowable<String> {
		return chatRepository.observeChatsByUser(userModel)
	}

	fun observeMyConversations(): Flowable<String> {
		return userInteractor.getMyUser().flatMapPublisher { observeChatsByUser(it) }
	}

	fun makeUserAdmin(chat: ChatModel, user: ChatUserModel): Completable {
		return chatRepository.makeUserAdmin(chat, user)
	}

	fun addToGroup(chat: ChatModel, user: ChatUserModel): Completable {
		// If the admin check fails, the add is never subscribed and the error reaches the caller.
		return chatRepository.checkImAdmin(chat).andThen(chatRepository.addUserToChat(chat, user))
	}

	fun removeUserFromChat(chat: ChatModel, chatUserModel: ChatUserModel): Completable {
		return chatRepository.checkImAdmin(chat).andThen(chatRepository.removeUserFromChat(chat, chatUserModel))
	}

	fun leftChat(chat: ChatModel): Completable {
		// Leaving removes only the current user, so no admin check is made.
		return userInteractor.getMyUser().flatMapCompletable { chatRepository.removeUserFromChat(chat, it) }
	}

	fun deleteConversation(chat: ChatModel): Completable {
		return userInteractor.getMyUser().flatMapCompletable { chatRepository.deleteConversation(chat, it) }
	}

	fun observeDeleteChat(): Flowable<String> {
		return chatRepository.observeDeleteChat()
	}

	fun updatePushActive(chat: ChatModel, pushActive: Boolean): Completable {
		return chatRepository.updatePushActive(chat, pushActive)
	}

}

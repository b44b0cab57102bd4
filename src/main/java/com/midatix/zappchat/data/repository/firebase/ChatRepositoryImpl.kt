/*
 * Stores and reads chats in Firebase Realtime Database and uploads chat files to Firebase Storage,
 * all under the configured root path. Two trees are used: chat/<id> holds a chat's fields plus a
 * user map of participant entries, and user/<userId>/chat is a per-user index of chat ids whose
 * values are used for ordering. Reads turn snapshots into ChatModel through chatMapper, then fill
 * in each participant's user through userRepository in injectUserToParticipant. Writes go through
 * rxFirebaseRepository, and chained steps use andThen, so a later write starts only after the
 * earlier one completes.
 */
package com.midatix.zappchat.data.repository.firebase

import com.google.firebase.database.FirebaseDatabase
import com.midatix.zappchat.ZappChatConfiguration
import com.midatix.zappchat.data.entity.ChatParticipantEntity
import com.midatix.zappchat.data.entity.FirebaseResponse
import com.midatix.zappchat.data.entity.chat.ChatEntity
import com.midatix.zappchat.data.mapper.ChatIReactiveMapper
import com.midatix.zappchat.data.repository.ChatRepository
import com.midatix.zappchat.data.repository.ChatRxFirebaseRepository
import com.midatix.zappchat.data.repository.ChatUserRepository
import com.midatix.zappchat.domain.exception.AdminRequireException
import com.midatix.zappchat.domain.model.ChatModel
import com.midatix.zappchat.domain.model.ChatParticipantModel
import com.midatix.zappchat.domain.model.ChatType
import com.midatix.zappchat.domain.model.ChatUserModel
import com.midatix.zappchat.domain.model.FirebaseDate
import com.midatix.zappchat.domain.model.PermissionType
import com.midatix.zappchat.domain.model.ReactiveEvent

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Class that provide implementation to work with firebase operations.
 */
class ChatRepositoryImpl(private val chatMapper: ChatIReactiveMapper<ChatEntity, ChatModel>,
                         private val participantMapper :ChatIReactiveMapper<ChatParticipantEntity,ChatParticipantModel>,
                         val chatConf: ZappChatConfiguration,
                         val rxFirebaseRepository: ChatRxFirebaseRepository,
                         val userRepository: ChatUserRepository) : ChatRepository {

    /**
     * Child key names used to build the database paths below.
     */
    companion object {
        const val NODE_USER = "user"
        const val NODE_CHAT = "chat"
        const val NODE_PERMISSION = "permission"
        const val NODE_JOIN_TIMESTAMP = "join_timestamp"
        const val NODE_UNREAD = "unread"
        const val PUSH_ACTIVE = "push_active"
        const val NODE_TYPE = "type"
        const val IMAGE = "image"
        const val NAME = "name"
    }

    /**
     * Pages backwards through the user's chat index ordered by value. It keeps entries with values
     * up to starAt - 1 and takes the last chatPageConf of them. For example, starAt 1000 gives
     * endAt(999), so an entry valued 1000 from the previous page is not repeated. Each key is
     * loaded through getChat, and chats that come back empty are dropped. Titles are matched
     * case-insensitively. Because flatMapMaybe emits in completion order, the list may not follow
     * the index order.
     */
    override fun getChatsByUser(myUser: ChatUserModel, starAt:Long ,filter:String): Single<List<ChatModel>> =
            rxFirebaseRepository.singleValueEvent(FirebaseDatabase.getInstance().reference
                    .child(chatConf.firebasePath)
                    .child(NODE_USER)
                    .child(myUser.id)
                    .child(NODE_CHAT)
                    .orderByValue()
                        .endAt(starAt.toDouble()-1)
                    .limitToLast(chatConf.chatPageConf))
                    .flatMapPublisher { fr -> Flowable.fromIterable(fr.dataSnapshot.children) }
                    .flatMapMaybe { k -> getChat(k.key!!) }
                    .filter { chat -> chat.type.getChatTitle(chat, myUser.id,chatConf).contains(filter,true) }
                    .toList()

    /**
     * Makes a one-time read of chat/<id>, then maps the snapshot and fills in the participants'
     * users.
     */
    override fun getChat(id: String, event: ReactiveEvent.TYPE): Maybe<ChatModel> = rxFirebaseRepository.singleValueEvent(
    FirebaseDatabase.getInstance().reference.child(chatConf.firebasePath)
            .child(NODE_CHAT)
            .child(id))
            .flatMap { injectUserToParticipant(it) }


    /**
     * The 700 ms debounce collapses a burst of changes into its last snapshot. Only that snapshot
     * is mapped, so the user lookups are not repeated for each intermediate change.
     */
    override fun observeChat(id: String, event: ReactiveEvent.TYPE): Flowable<ChatModel> = userRepository.getMyUser().flatMapPublisher {
        rxFirebaseRepository.dataChanges(FirebaseDatabase.getInstance().reference.child(chatConf.firebasePath)
                .child(NODE_CHAT)
                .child(id))
                .debounce(700L,TimeUnit.MILLISECONDS)
                .flatMapMaybe { fr -> injectUserToParticipant(fr) }
    }

    /**
     * Maps the raw snapshot to a ChatModel before resolving users.
     */
    private fun injectUserToParticipant(fr: FirebaseResponse): Maybe<ChatModel> {
        return injectUserToParticipant(chatMapper
                .mapDataSnapshotToModel(fr.dataSnapshot))
    }

    /**
     * Runs one getUser lookup per participant id and sets the user on the existing participant
     * object in place. The rebuilt list follows the order in which the lookups complete. A
     * participant whose lookup completes empty is left out of it.
     */
    private fun injectUserToParticipant(chatModel:ChatModel):Maybe<ChatModel>{
        return Flowable.fromIterable(chatModel.participants.map { p -> p.id })
                .flatMapMaybe { id ->
                    userRepository.getUser(id).map { u ->
                        // Reuse the existing participant when present, otherwise build a common one.
                        val participantModel = chatModel.participants.firstOrNull() { p -> p.id == id }
                        if(participantModel!=null){
                            participantModel.user = u
                            participantModel
                        }else{
                            ChatParticipantModel(id = id,joinTimestamp=FirebaseDate(),permission = PermissionType.COMMON, user = u)
                        }
                    }
                }.toList()
                .flatMapMaybe {
                    // Replaces the model's participant list with the resolved one and emits the
                    // same model instance.
                    chatModel.participants = it
                    Maybe.just(chatModel)
                }
    }


    /**
     * Marks each member COMMON and appends the creator as ADMIN. If members already contains
     * myUserId, that id is listed twice. setValue replaces the whole node at chat/<chatId>. The
     * chat is registered through addChatToUserChat only after that write completes.
     */
    override fun createChat(chatId:String,type: ChatType , myUserId: String, members: List<String>, name: String, image: String): Completable {

        // This date is the chat's own, while every participant gets a separate FirebaseDate.
        val firebaseDate = FirebaseDate();
        val participants = members.map { m ->
            ChatParticipantModel(m, FirebaseDate(), PermissionType.COMMON)
        }.toMutableList()
        participants.add(ChatParticipantModel(myUserId, FirebaseDate(), PermissionType.ADMIN))
        val chat = ChatModel(type, chatId, null, firebaseDate, participants, image, name)

        return rxFirebaseRepository.setValue(FirebaseDatabase.getInstance().reference
                .child(chatConf.firebasePath)
                .child(NODE_CHAT)
                .child(chat.id),chatMapper.mapToEntity(chat))
                .andThen(userRepository.addChatToUserChat(chat.id,FirebaseDate()))

    }

    /**
     * updateChildren rewrites only the image, name, type and user keys, so other chat fields are
     * kept. The user key is replaced as a whole by participantMap, so any participant missing from
     * chat.participants is removed from the stored chat. The emitted model is the passed one with
     * users re-resolved; it is not re-read from the database.
     */
    override fun updateChat(chat: ChatModel): Maybe<ChatModel> {

        val chatPost = mutableMapOf<String, Any>()

        chatPost[IMAGE] = chat.image
        chatPost[NAME] = chat.name
        // The type is stored by its child value, not by the enum name.
        chatPost[NODE_TYPE] = chat.type.child
        val participantMap = mutableMapOf<String, Any>()

        for (p in chat.participants) {
            participantMap[p.id] = participantMapper.mapToEntity(p)
        }

        chatPost[NODE_USER] = participantMap

        return rxFirebaseRepository.updateChildren(FirebaseDatabase.getInstance().reference.child(chatConf.firebasePath)
                .child(NODE_CHAT)
                .child(chat.id), chatPost)
                .andThen(injectUserToParticipant(chat))

    }

    /**
     * Overwrites this user's unread counter in the chat with value; nothing is incremented.
     */
    override fun updateUnreadChat(userModel:ChatUserModel,chat: ChatModel, value: Int) =
            rxFirebaseRepository.setValue(FirebaseDatabase.getInstance().reference.child(chatConf.firebasePath)
                    .child(NODE_CHAT)
                    .child(chat.id)
                    .child(NODE_USER)
                    .child(userModel.id)
                    .child(NODE_UNREAD), value)


    /**
     * Returns true only if the user's chat index node exists. Firebase stores no empty nodes, so
     * an index with no entries reads as absent.
     */
    override fun hasChats(chatUserModel: ChatUserModel) =
            rxFirebaseRepository.singleValueEvent(FirebaseDatabase.getInstance().reference.child(chatConf.firebasePath)
                    .child(NODE_USER)
                    .child(chatUserModel.id)
                    .child(NODE_CHAT))
                    .map { it.dataSnapshot.exists() }
    /**
     * Emits the id of each chat added to the user's chat list.
     */
    override fun observeChatsByUser(chatUserModel: ChatUserModel): Flowable<String> =
            rxFirebaseRepository.childChanges(FirebaseDatabase.getInstance().reference.child(chatConf.firebasePath)
                    .child(NODE_USER)
                    .child(chatUserModel.id)
                    .child(NODE_CHAT)
                    .orderByValue())
                    .filter { dr -> dr.event == ReactiveEvent.TYPE.ADDED }
                    .map { dr -> dr.dataSnapshot.key!! }

    /**
     * Emits the id of each chat removed from the current user's chat list.
     */

    override fun observeDeleteChat(): Flowable<String> =
        userRepository.getMyUser().flatMapPublisher {
            // Listens to the current user's index and passes on only REMOVED events. It emits the
            // removed chat id, which is the snapshot key.
            rxFirebaseRepository.childChanges(FirebaseDatabase.getInstance().reference.child(chatConf.firebasePath)
                    .child(NODE_USER)
                    .child(it.id)
                    .child(NODE_CHAT)
                    .orderByKey())
                    .filter { dr -> dr.event == ReactiveEvent.TYPE.REMOVED }
                    .map { dr -> dr.dataSnapshot.key!! }
        }

    /**
     * Gives admin permission to the user in the chat.
     * Fails with AdminRequireException if the current user is not admin of the conversation.
     */
    override fun makeUserAdmin(chat: ChatModel, user: ChatUserModel): Completable =
        checkImAdmin(chat)
                .andThen(
                        rxFirebaseRepository.setValue(FirebaseDatabase.getInstance().reference.child(chatConf.firebasePath)
                                .child(NODE_CHAT)
                                .child(chat.id)
                                .child(NODE_USER)
                                .child(user.id)
                                .child(NODE_PERMISSION),PermissionType.ADMIN.child))


    /**
     * setValue overwrites any existing entry for this user in the chat, so re-adding resets their
     * join time and sets their permission to COMMON. The user's own chat index is not written
     * here.
     */
    override fun addUserToChat(chat: ChatModel, user: ChatUserModel): Completable {
        val participant = ChatParticipantModel(
                user.id, FirebaseDate(),
                PermissionType.COMMON, true, 0)

        return rxFirebaseRepository.setValue(FirebaseDatabase.getInstance().reference.child(chatConf.firebasePath)
                .child(NODE_CHAT)
                .child(chat.id)
                .child(NODE_USER)
                .child(user.id), participantMapper.mapToEntity(participant))
    }


    /**
     * Removes only the participant entry under the chat. The user's index at user/<id>/chat still
     * holds the chat id.
     */
    override fun removeUserFromChat(chat: ChatModel, chatUserModel: ChatUserModel): Completable =
            rxFirebaseRepository.removeNode(FirebaseDatabase.getInstance().reference.child(chatConf.firebasePath)
                    .child(NODE_CHAT)
                    .child(chat.id)
                    .child(NODE_USER)
                    .child(chatUserModel.id))


    /**
     * Resets this user's unread count to 0 and their join timestamp to now, then removes the chat
     * from their index. The user stays a participant of the chat.
     */
    override fun deleteConversation(chat: ChatModel, chatUserModel: ChatUserModel): Completable {
        val childUpdates = mutableMapOf<String, Any>()

        childUpdates[NODE_UNREAD] = 0
        childUpdates[NODE_JOIN_TIMESTAMP] = FirebaseDate().value

        return rxFirebaseRepository.updateChildren(FirebaseDatabase.getInstance().reference.child(chatConf.firebasePath)
                .child(NODE_CHAT)
                .child(chat.id)
                .child(NODE_USER)
                .child(chatUserModel.id), childUpdates)
                .andThen(
                        rxFirebaseRepository.removeNode(FirebaseDatabase.getInstance().reference.child(chatConf.firebasePath)
                                .child(NODE_USER)
                                .child(chatUserModel.id)
                                .child(NODE_CHAT)
                                .child(chat.id)))
    }


    /**
     * Looks up the current user among the chat's participants. If they are absent, the !! throws
     * inside flatMapCompletable, and RxJava delivers that as an error instead of
     * AdminRequireException.
     */
    override fun checkImAdmin(chat: ChatModel): Completable =
            userRepository.getMyUser().flatMapCompletable {
                val me = chat.participants.firstOrNull() { p -> p.id == it.id }!!
                if (me.permission != PermissionType.ADMIN) Completable.error(AdminRequireException()) else Completable.complete()
            }


    /**
     * Writes the push flag only for the current user's participant entry, resolved first through
     * getMyUser.
     */
    override fun updatePushActive(chat: ChatModel,  pushActive: Boolean): Completable =
        userRepository.getMyUser()
                .flatMapCompletable {
                    rxFirebaseRepository.setValue(FirebaseDatabase.getInstance().reference.child(chatConf.firebasePath)
                            .child(NODE_CHAT)
                            .child(chat.id)
                            .child(NODE_USER)
                            .child(it.id)
                            .child(PUSH_ACTIVE),pushActive)
                }

    /**
     * The file is stored at <root>/chat/<idChat>/chat_image<millis>. The time suffix gives uploads
     * made in different milliseconds different names.
     */
    override fun uploadFile(idChat: String, image: File): Single<String> =
            rxFirebaseRepository.saveFileInStorage(
                    chatConf.firebasePath + "/" +
                            "chat" + "/" +
                            idChat + "/" +
                            "chat_image" +
                            System.currentTimeMillis(),
                    image)

}

/*
 * Reads and writes chat users in Firebase Realtime Database through ChatRxFirebaseRepository,
 * converting between ChatUserModel and ChatUserEntity with the injected mapper. Each user path is
 * built by userRef, and the methods that act on the current user first resolve its uid with myUid
 * and do nothing when no one is signed in. A per-installation deviceId keys this device's entry
 * under the user, so token writes and the logout removal hit the same child. Sign-in and sign-up
 * go through the Rx wrapper and then read or write the user node.
 */
package com.midatix.zappchat.data.repository.firebase

import android.content.Context

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.midatix.zappchat.ZappChatConfiguration
import com.midatix.zappchat.data.entity.ChatDeviceEntity
import com.midatix.zappchat.data.entity.ChatUserEntity
import com.midatix.zappchat.data.mapper.ChatIReactiveMapper
import com.midatix.zappchat.data.repository.ChatRxFirebaseRepository
import com.midatix.zappchat.data.repository.ChatUserRepository
import com.midatix.zappchat.domain.model.ChatDeviceModel
import com.midatix.zappchat.domain.model.ChatUserModel
import com.midatix.zappchat.domain.model.DeviceType
import com.midatix.zappchat.domain.model.FirebaseDate

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

import java.util.UUID

/**
 * Chat users live under <firebasePath>/user/<uid>; the signed-in Firebase user is "me". This
 * device's push token is kept under the user's device/<deviceId>.
 */
class ChatUserRepositoryImpl(private val chatConf: ZappChatConfiguration,
                             private val userMapper: ChatIReactiveMapper<ChatUserEntity, ChatUserModel>,
                             private val rxFirebaseRepository: ChatRxFirebaseRepository,
                             private val context: Context) : ChatUserRepository {

    /**
     * Child names under each user node; PREF_DEVICE_ID is the preferences key for the stored
     * device id.
     */
    companion object {
        const val NODE_USER = "user"
        const val NODE_DEVICE = "device"
        const val NODE_CHAT = "chat"
        const val NODE_UNREAD = "unread"
        const val PREF_DEVICE_ID = "zappchat_device_id"
    }

    /**
     * Builds <firebasePath>/user/<id> on the default database instance at each call; no reference
     * is cached.
     */
    private fun userRef(id: String): DatabaseReference =
            FirebaseDatabase.getInstance().reference.child(chatConf.firebasePath).child(NODE_USER).child(id)

    /**
     * Empty when no Firebase user is signed in.
     */
    private fun myUid(): Maybe<String> = Maybe.fromCallable { FirebaseAuth.getInstance().currentUser?.uid }

    /**
     * A random id made once per installation and kept in the module's preferences.
     */
    private val deviceId: String by lazy {
        val prefs = context.getSharedPreferences("zappchat", Context.MODE_PRIVATE)
        // On first use no id is stored, so a random UUID is made and saved with apply, which
        // writes in the background; later reads get the same id.
        prefs.getString(PREF_DEVICE_ID, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(PREF_DEVICE_ID, it).apply()
        }
    }

    override fun setUser(user: ChatUserModel): Completable =
            rxFirebaseRepository.setValue(userRef(user.id), userMapper.mapToEntity(user))

    /**
     * Reads the whole user list once; the mapper turns the parent snapshot into a list of models.
     */
    override fun getAllUsers(): Maybe<List<ChatUserModel>> =
            rxFirebaseRepository.singleValueEvent(FirebaseDatabase.getInstance().reference.child(chatConf.firebasePath).child(NODE_USER))
                    .map { userMapper.mapDataSnapshotToListModel(it.dataSnapshot) }

    override fun getUser(id: String): Maybe<ChatUserModel> =
            rxFirebaseRepository.singleValueEvent(userRef(id))
                    .map { userMapper.mapDataSnapshotToModel(it.dataSnapshot) }

    /**
     * Empty when no one is signed in, since flatMap on an empty Maybe never calls getUser.
     */
    override fun getMyUser(): Maybe<ChatUserModel> = myUid().flatMap { getUser(it) }

    /**
     * This device's token is removed first, so the signed-out device gets no more pushes.
     */
    override fun logout(userId: String): Completable =
            rxFirebaseRepository.removeNode(userRef(userId).child(NODE_DEVICE).child(deviceId))
                    .andThen(rxFirebaseRepository.logout())

    override fun login(email: String, password: String): Maybe<ChatUserModel> =
            rxFirebaseRepository.signInWithEmailAndPassword(email, password)
                    .flatMapMaybe { getUser(it.user!!.uid) }

    /**
     * toSingle turns an empty result into a NoSuchElementException error instead of completing
     * empty.
     */
    override fun testLogin(email: String, password: String): Single<ChatUserModel> =
            login(email, password).toSingle()

    /**
     * The new user starts with this device as its one device entry; the user is emitted only after
     * setUser completes, and a failed write fails the Single.
     */
    override fun createUser(email: String, password: String, image: String, name: String, tokenPush: String): Single<ChatUserModel> =
            rxFirebaseRepository.createUserWithEmailAndPassword(email, password)
                    .flatMap {
                        val user = ChatUserModel(it.user!!.uid, name, image,
                                mutableListOf(ChatDeviceModel(deviceId, DeviceType.ANDROID, tokenPush)))
                        setUser(user).andThen(Single.just(user))
                    }

    /**
     * With no signed-in user the Maybe is empty and the Completable completes without writing
     * anything.
     */
    override fun updateTokenPush(token: String): Completable = myUid().flatMapCompletable {
        rxFirebaseRepository.setValue(userRef(it).child(NODE_DEVICE).child(deviceId),
                ChatDeviceEntity(deviceId, DeviceType.ANDROID.child, token))
    }

    /**
     * Records the join time under chat/<idConversation> of the current user; as with
     * updateTokenPush, nothing is written when signed out.
     */
    override fun addChatToUserChat(idConversation: String, timeJoin: FirebaseDate): Completable = myUid().flatMapCompletable {
        rxFirebaseRepository.setValue(userRef(it).child(NODE_CHAT).child(idConversation), timeJoin.value)
    }

    /**
     * Removes the whole node, with its device, chat and unread children.
     */
    override fun eraseUser(user: ChatUserModel): Completable = rxFirebaseRepository.removeNode(userRef(user.id))

    override fun updateUnread(chatUserModel: ChatUserModel, unread: Int): Completable =
            rxFirebaseRepository.setValue(userRef(chatUserModel.id).child(NODE_UNREAD), unread)

    /**
     * A missing or non-numeric value maps to 0; a number is truncated to Int, so 3 stored as a
     * Long gives 3.
     */
    override fun observeUnreads(user: ChatUserModel): Flowable<Int> =
            rxFirebaseRepository.dataChanges(userRef(user.id).child(NODE_UNREAD))
                    .map { (it.dataSnapshot.value as? Number)?.toInt() ?: 0 }
}

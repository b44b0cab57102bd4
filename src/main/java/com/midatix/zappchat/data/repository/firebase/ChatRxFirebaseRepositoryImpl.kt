/*
 * Wraps Firebase Realtime Database, Auth and Storage calls as RxJava Completable, Single, Maybe
 * and Flowable values behind the ChatRxFirebaseRepository interface. One-shot writes, reads, auth
 * calls and deletes get a timeout, so a call that never answers ends with a TimeoutException
 * instead of hanging. The live dataChanges and childChanges streams have no timeout and run until
 * the subscriber disposes them. Each read result is turned into a FirebaseResponse pairing the
 * snapshot with a child event type, or with null for plain value reads.
 */
package com.midatix.zappchat.data.repository.firebase

import android.net.Uri
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Query
import com.google.firebase.storage.FirebaseStorage
import com.midatix.zappchat.data.entity.FirebaseResponse
import com.midatix.zappchat.data.repository.ChatRxFirebaseRepository
import com.midatix.zappchat.domain.model.ReactiveEvent
import durdinapps.rxfirebase2.RxFirebaseDatabase
import durdinapps.rxfirebase2.RxFirebaseStorage
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Implementation of all Rx backend methods.
 *
 */
class ChatRxFirebaseRepositoryImpl : ChatRxFirebaseRepository {

    /**
     * Limit in seconds for quick database and auth calls; the timeout operator errors the stream
     * once it passes.
     */
    val TIMEOUT_SECONDS_PETITION: Long = 30
    /**
     * Limit in seconds for Storage uploads and deletes, which move whole files and so get four
     * times the normal limit.
     */
    val LONG_OPERATION_TIMEOUT_SECONDS_PETITION: Long = 120


    override fun <T : Any> setValue(reference: DatabaseReference, value: T): Completable {
        return RxFirebaseDatabase.setValue(reference, value).timeout(
                TIMEOUT_SECONDS_PETITION, TimeUnit.SECONDS)
    }

    override fun updateChildren(reference: DatabaseReference, map: Map<String, Any>): Completable {
        return RxFirebaseDatabase.updateChildren(reference, map!!).timeout(
                TIMEOUT_SECONDS_PETITION, TimeUnit.SECONDS)
    }

    /**
     * Emits at most one snapshot of the query's current value, with event left null since it is
     * not a child event.
     */
    override fun singleValueEvent(reference: Query): Maybe<FirebaseResponse> {
        return RxFirebaseDatabase.observeSingleValueEvent(reference).map {
            FirebaseResponse(dataSnapshot = it,
                    event = null)

        }.timeout(
                TIMEOUT_SECONDS_PETITION, TimeUnit.SECONDS)
    }

    /**
     * Keeps listening to every value change of the query, so it is left without a timeout.
     */
    override fun dataChanges(reference: Query, strategy: BackpressureStrategy): Flowable<FirebaseResponse> {
        return RxFirebaseDatabase.observeValueEvent(reference, strategy).map {
            FirebaseResponse(dataSnapshot = it,
                    event = null)
        }


    }

    override fun childChanges(reference: Query, strategy: BackpressureStrategy): Flowable<FirebaseResponse> {
        // Subscribes on the io scheduler, and each child event's snapshot is paired with its event
        // type translated by ReactiveEvent.getType.
        return RxFirebaseDatabase.observeChildEvent(reference, strategy).subscribeOn(Schedulers.io()).map {
            FirebaseResponse(dataSnapshot = it.value as DataSnapshot,
                    event = ReactiveEvent.getType(it.eventType))
        }

    }

    /**
     * BUFFER queues every event for a slow subscriber instead of dropping any.
     */
    override fun dataChanges(reference: Query): Flowable<FirebaseResponse> {
        return dataChanges(reference, BackpressureStrategy.BUFFER)

    }

    override fun childChanges(reference: Query): Flowable<FirebaseResponse> {
        return childChanges(reference, BackpressureStrategy.BUFFER)
    }

    override fun removeNode(child: DatabaseReference): Completable {
        // Completes only when the removal task reports success and errors on failure, both within
        // the normal timeout.
        return Completable.create { emitter ->
            child.removeValue().addOnCompleteListener {
                // Failures are reported by the failure listener below
                if (it.isSuccessful) {
                    emitter.onComplete()
                }
            }.addOnFailureListener { e -> emitter.onError(e) }
        }.timeout(
                TIMEOUT_SECONDS_PETITION, TimeUnit.SECONDS)
    }


    /**
     * Emits the AuthResult of the new account, or the Firebase error, within the normal timeout.
     */
    override fun createUserWithEmailAndPassword(email: String, password: String): Single<AuthResult> {
        return Single.create(SingleOnSubscribe<AuthResult> { emitter ->
            FirebaseAuth.getInstance()
                    .createUserWithEmailAndPassword(email, password).addOnSuccessListener { emitter.onSuccess(it) }
                    .addOnFailureListener { e -> emitter.onError(e) }
        }).timeout(
                TIMEOUT_SECONDS_PETITION, TimeUnit.SECONDS)
    }

    override fun logout(): Completable {
        // Completes once the auth state shows no current user, so callers wait until sign-out has
        // actually taken effect.
        return Completable.create { emitter ->
            val listener = FirebaseAuth.AuthStateListener { firebaseAuth ->
                        if (firebaseAuth.currentUser == null) {
                            emitter.onComplete()
                        }
                    }
            // Removes the listener when the Completable is disposed or ends, so it does not stay
            // attached to the shared FirebaseAuth instance.
            emitter.setCancellable { FirebaseAuth.getInstance().removeAuthStateListener(listener) }
            // The listener is added before signOut so the callback that follows the sign-out is
            // not missed.
            FirebaseAuth.getInstance()
                    .addAuthStateListener(listener)
            FirebaseAuth.getInstance().signOut()
        }.timeout(
                TIMEOUT_SECONDS_PETITION, TimeUnit.SECONDS)
    }

    /**
     * Emits the AuthResult on a successful sign-in, or the Firebase error, within the normal
     * timeout.
     */
    override fun signInWithEmailAndPassword(email: String, password: String): Single<AuthResult> {
        return Single.create<AuthResult> { emitter ->
            FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password).addOnSuccessListener {
                emitter.onSuccess(it)
            }.addOnFailureListener { e -> emitter.onError(e) }
        }.timeout(TIMEOUT_SECONDS_PETITION,
                TimeUnit.SECONDS)
    }

    override fun saveFileInStorage(path: String, file: File): Single<String> {
        val storageRef = FirebaseStorage.getInstance().reference
        val fileRef = storageRef.child(path)

        // The long timeout sits before map, so it limits only the upload itself.
        return RxFirebaseStorage.putFile(fileRef, Uri.fromFile(file))
                .timeout(LONG_OPERATION_TIMEOUT_SECONDS_PETITION, TimeUnit.SECONDS)
                .map {
                    // Emits the stored object's path from the upload metadata, for example
                    // "images/a.jpg" for that path, rather than a download URL.
                    it.metadata!!.path
                }

    }


    override fun removeImageStorage(path: String): Completable {
        // Create a storage reference from our app
        val storageRef = FirebaseStorage.getInstance().reference
        val fileRef = storageRef.child(path)
        // Deletes the object at a path relative to the bucket root, under the long timeout.
        return RxFirebaseStorage.delete(fileRef)
                .timeout(LONG_OPERATION_TIMEOUT_SECONDS_PETITION, TimeUnit.SECONDS)
    }
}

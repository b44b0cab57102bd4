/*
 * Adapts Firebase Auth and Realtime Database calls to RxJava types. It either wraps Task success
 * and failure listeners in create emitters or delegates to RxFirebaseAuth and RxFirebaseDatabase.
 * One-shot requests get a TIMEOUT_SECONDS_PETITION timeout, while the auth state, value and child
 * event streams stay open with none. Database reads are wrapped in FirebaseResponse, which carries
 * an event type only for child events. The create, fromCallable and fromAction methods do nothing
 * until subscribed.
 */
package com.norlebex.data.repository.firebase

import android.content.Context
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Query
import com.norlebex.data.entity.FirebaseResponse
import com.norlebex.data.exceptions.SessionNotFoundException
import com.norlebex.domain.model.ReactiveEvent
import durdinapps.rxfirebase2.RxFirebaseAuth
import durdinapps.rxfirebase2.RxFirebaseDatabase
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class RxFirebaseRepositoryImpl(
        val context: Context
) : RxFirebaseRepository {

    /**
     * Seconds a one-shot request may run before timeout ends it with a TimeoutException; it is
     * applied after the source, so it covers the whole Firebase round trip.
     */
    val TIMEOUT_SECONDS_PETITION = 10L
    val LONG_OPERATION_TIMEOUT_SECONDS_PETITION = 60L

    override fun removeNode(child: DatabaseReference): Completable {
        // The Task listeners bridge to the emitter; a timeout only ends the Completable, and the
        // Task itself is not cancelled.
        return Completable.create { emitter ->
            child.removeValue().addOnSuccessListener {
                emitter.onComplete()
            }.addOnFailureListener {
                emitter.onError(it)
            }
        }.timeout(TIMEOUT_SECONDS_PETITION, TimeUnit.SECONDS)
    }

    override fun signInWithCredential(credential: PhoneAuthCredential): Maybe<AuthResult> {
        return RxFirebaseAuth
                .signInWithCredential(FirebaseAuth.getInstance(), credential)
                .timeout(TIMEOUT_SECONDS_PETITION, TimeUnit.SECONDS)
    }

    override fun createUserWithEmailAndPassword(email: String, password: String): Single<AuthResult> {
        // Same listener bridge as removeNode, but the success listener passes the AuthResult on
        // through onSuccess.
        return Single.create<AuthResult> { emitter ->
            FirebaseAuth
                    .getInstance()
                    .createUserWithEmailAndPassword(email, password)
                    .addOnSuccessListener { authResult ->
                        emitter.onSuccess(authResult)
                    }.addOnFailureListener {
                        emitter.onError(it)
                    }
        }.timeout(TIMEOUT_SECONDS_PETITION, TimeUnit.SECONDS)
    }

    override fun signInWithEmailAndPassword(email: String, password: String): Single<AuthResult> {
        return Single.create<AuthResult> { emitter ->
            FirebaseAuth
                    .getInstance()
                    .signInWithEmailAndPassword(email, password)
                    .addOnSuccessListener { authResult ->
                        emitter.onSuccess(authResult)
                    }.addOnFailureListener {
                        emitter.onError(it)
                    }
        }.timeout(TIMEOUT_SECONDS_PETITION, TimeUnit.SECONDS)
    }

    override fun sendPasswordResetEmail(email: String): Completable {
        return RxFirebaseAuth.sendPasswordResetEmail(FirebaseAuth.getInstance(), email)
                .timeout(TIMEOUT_SECONDS_PETITION, TimeUnit.SECONDS)
    }

    override fun observeAuthEvent(): Observable<FirebaseAuth> {
        // No timeout, because this stream emits on each auth state change for as long as it is
        // subscribed.
        return RxFirebaseAuth.observeAuthState(FirebaseAuth.getInstance())
    }

    override fun <T> setValue(reference: DatabaseReference, value: T): Completable {
        return RxFirebaseDatabase.setValue(reference, value)
                .timeout(TIMEOUT_SECONDS_PETITION, TimeUnit.SECONDS)
    }

    override fun updateChildren(reference: DatabaseReference, map: Map<String, Any>?): Completable {
        // The !! runs when this method is called, so a null map throws NullPointerException here
        // rather than reaching the Completable's onError.
        return RxFirebaseDatabase.updateChildren(reference, map!!)
                .timeout(TIMEOUT_SECONDS_PETITION, TimeUnit.SECONDS)
    }

    override fun singleValueEvent(reference: Query): Maybe<FirebaseResponse> {
        // The event type is null because a single value read has no child event; if no result
        // arrives within the timeout, the Maybe fails with a TimeoutException.
        return RxFirebaseDatabase.observeSingleValueEvent(reference)
                .map { FirebaseResponse(it, null) }
                .timeout(TIMEOUT_SECONDS_PETITION, TimeUnit.SECONDS)
    }

    override fun dataChanges(reference: Query): Flowable<FirebaseResponse> {
        // Defaults to BUFFER, so updates queue up for a slow subscriber instead of being dropped;
        // there is no timeout since the stream stays open until disposed.
        return dataChanges(reference, BackpressureStrategy.BUFFER)
    }

    override fun dataChanges(reference: Query, strategy: BackpressureStrategy): Flowable<FirebaseResponse> {
        return RxFirebaseDatabase.observeValueEvent(reference, strategy).map { FirebaseResponse(it, null) }
    }

    override fun childChanges(reference: Query): Flowable<FirebaseResponse> {
        return childChanges(reference, BackpressureStrategy.BUFFER)
    }

    override fun childChanges(reference: Query, strategy: BackpressureStrategy): Flowable<FirebaseResponse> {

        // The listener is subscribed on the io scheduler; each child event becomes a response
        // holding its snapshot and the type converted by ReactiveEvent.getType.
        return RxFirebaseDatabase.observeChildEvent(reference, strategy)
                .subscribeOn(Schedulers.io())
                .map {
                    FirebaseResponse(
                            it.value,
                            ReactiveEvent.getType(it.eventType)
                    )
                }
    }

    override fun getCredential(): Single<FirebaseUser> {
        // fromCallable runs at subscription, so the check reflects the session at that moment;
        // with no user, SessionNotFoundException reaches the subscriber through onError.
        return Single.fromCallable {
            if (FirebaseAuth.getInstance().currentUser == null)
                throw SessionNotFoundException()
            else
                FirebaseAuth.getInstance().currentUser
        }
    }

    override fun logout(): Completable {
        // signOut runs when subscribed, and the Completable completes as soon as that call
        // returns.
        return Completable.fromAction { FirebaseAuth.getInstance().signOut() }
                .timeout(TIMEOUT_SECONDS_PETITION, TimeUnit.SECONDS)
    }
}

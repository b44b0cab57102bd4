/*
 * Declares Rx wrappers around Firebase Auth and Realtime Database calls, so that callers such as
 * ConfigRepositoryImpl can compose sign-in, reads and writes as Single, Maybe, Flowable or
 * Completable streams. Database reads deliver FirebaseResponse items, and callers take the
 * dataSnapshot from them.
 */
package com.norlebex.data.repository.firebase

import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Query
import com.norlebex.data.entity.FirebaseResponse
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

interface RxFirebaseRepository {
    fun signInWithEmailAndPassword(email: String, password: String): Single<AuthResult>

    fun signInWithCredential(credential: PhoneAuthCredential): Maybe<AuthResult>

    fun createUserWithEmailAndPassword(email: String, password: String): Single<AuthResult>

    fun sendPasswordResetEmail(email: String): Completable

    fun getCredential(): Single<FirebaseUser>

    fun logout(): Completable

    fun observeAuthEvent(): Observable<FirebaseAuth>

    /**
     * Performs one read of the query, and the Maybe type allows it to complete with no item, which
     * callers must handle, as ConfigRepositoryImpl does with switchIfEmpty.
     */
    fun singleValueEvent(reference: Query): Maybe<FirebaseResponse>

    fun dataChanges(reference: Query) : Flowable<FirebaseResponse>
    /**
     * These overloads let the caller choose the backpressure strategy for a continuous stream of
     * updates.
     */
    fun dataChanges(reference: Query, strategy: BackpressureStrategy): Flowable<FirebaseResponse>

    fun childChanges(reference: Query) : Flowable<FirebaseResponse>
    fun childChanges(reference: Query, strategy: BackpressureStrategy): Flowable<FirebaseResponse>

    fun updateChildren(reference: DatabaseReference, map: Map<String, Any>?): Completable
    fun removeNode(child: DatabaseReference): Completable
    fun <T> setValue(reference: DatabaseReference, value: T): Completable

}

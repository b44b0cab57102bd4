/*
 * Declares the Firebase access layer in RxJava types: authentication, database writes, one-shot
 * and streaming queries, and Storage upload and removal. Database reads come back as
 * FirebaseResponse. childChanges and dataChanges each have an overload that takes a
 * BackpressureStrategy, so callers can choose how the Flowable handles events that arrive faster
 * than they are consumed.
 */
package com.midatix.zappchat.data.repository

import com.google.firebase.auth.AuthResult
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Query
import com.midatix.zappchat.data.entity.FirebaseResponse

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

import java.io.File

interface ChatRxFirebaseRepository {


    fun createUserWithEmailAndPassword(email: String, password: String): Single<AuthResult>

    fun signInWithEmailAndPassword(email: String, password: String): Single<AuthResult>

    /**
     * The T : Any bound keeps value to non-null types.
     */
    fun <T : Any> setValue(reference: DatabaseReference, value: T): Completable

    fun updateChildren(reference: DatabaseReference, map: Map<String, Any>): Completable

    /**
     * Reads once, so the Maybe ends after at most one FirebaseResponse.
     */
    fun singleValueEvent(reference: Query): Maybe<FirebaseResponse>



    fun childChanges(reference: Query): Flowable<FirebaseResponse>

    fun childChanges(
        reference: Query,
        strategy: BackpressureStrategy
    ): Flowable<FirebaseResponse>

    fun dataChanges(reference: Query): Flowable<FirebaseResponse>
    fun dataChanges(
        reference: Query,
        strategy: BackpressureStrategy
    ): Flowable<FirebaseResponse>

    /**
     * The Single delivers one String for the stored file, or an error.
     */
    fun saveFileInStorage(path: String, file: File): Single<String>
    fun removeImageStorage(path: String): Completable

    fun removeNode(child: DatabaseReference): Completable

    fun logout(): Completable

}

/*
 * Wraps a Throwable in an RxJava Completable, Single, Maybe, Observable or Flowable that signals
 * it as an error to each subscriber.
 */
package com.midatix.zappbase.app.ext

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

fun Throwable.toCompletable() = Completable.error(this)

fun <T>Throwable.toSingle() = Single.error<T>(this)

fun <T>Throwable.toMaybe() = Maybe.error<T>(this)

fun <T>Throwable.toObservable() = Observable.error<T>(this)

fun <T>Throwable.toFlowable() = Flowable.error<T>(this)

package com.midatix.zappbase.app.ext.rx

import com.midatix.zappbase.app.di.scheduler.BaseSchedulerProvider
import com.midatix.zappbase.domain.model.ResultEvent
import com.midatix.zappbase.domain.model.ResultObject
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

//Scheduler provider injected through Koin, used as default for subscribeOn
val schedulerProvider: BaseSchedulerProvider = object : KoinComponent {
    // Resolved when this file's top-level state is first initialised, so Koin must be started
    // before any function here is called.
    val schedulerProvider: BaseSchedulerProvider by inject()
}.schedulerProvider

fun <T> Flowable<T>.toResult(backgroundThreadExecutor: Scheduler =
                                     schedulerProvider.io(),
                             ): Flowable<ResultObject<T>> =

        subscribeOn(backgroundThreadExecutor).map {
            ResultObject.onSuccess<T>(it)
        }.onErrorReturn {
            // An error becomes one last onError item and the stream completes instead of failing;
            // later items are never received.
            ResultObject.onError(it)
        }


fun <T> Observable<T>.toResult(backgroundThreadExecutor: Scheduler =
                                     schedulerProvider.io(),
                             ): Observable<ResultObject<T>> =

        subscribeOn(backgroundThreadExecutor).map {
            ResultObject.onSuccess<T>(it)
        }.onErrorReturn {
            // As in the Flowable variant, an error ends the stream with a single onError item.
            ResultObject.onError(it)
        }


/**
 * Calling toResult applied to an [Single] set the subscribe in another thread
 * if no scheduler specified io() is applied.
 * Converts the result to a [ResultObject] so any success returns onSuccess event
 * or error onError
  */
fun <T> Single<T>.toResult(backgroundThreadExecutor: Scheduler =
                                   schedulerProvider.io()): Single<ResultObject<T>> =
        subscribeOn(backgroundThreadExecutor).map {
            ResultObject.onSuccess<T>(it)
        }.onErrorReturn {
            ResultObject.onError(it)
        }

/**
 * Calling toResult applied to an [Maybe] set the subscribe in another thread
 * if no scheduler specified io() is applied.
 * Converts the result to a [ResultObject] so any success returns onSuccess if the value is
 * still available, onError in case of error and onEmpty in case of the value is empty
  */
fun <T> Maybe<T>.toResult(backgroundThreadExecutor: Scheduler =
                                  schedulerProvider.io()): Maybe<ResultObject<T>> =
        subscribeOn(backgroundThreadExecutor).map {
            // switchIfEmpty comes last, so only a source that completes without a value yields
            // onEmpty; errors are already onError.
            ResultObject.onSuccess<T>(it)
        }.onErrorReturn {
            ResultObject.onError(it)
            //If in the onSuccess(Map) there is a null value. A NPE like exception is fired but we handle it here
        }.switchIfEmpty(Maybe.just(ResultObject.onEmpty()))


/**
 * Calling toResult applied to an [Completable] set the subscribe in another thread
 * if no scheduler specified io() is applied.
 * Converts the result to a [ResultEvent] only giving onSuccess or onError event
  */
fun Completable.toResult(backgroundThreadExecutor: Scheduler =
                                  schedulerProvider.io()): Single<ResultEvent> =
        subscribeOn(backgroundThreadExecutor).andThen(Single.fromCallable {
            // fromCallable builds the success event only after the Completable completes; an
            // upstream error skips it and reaches onErrorReturn.
            ResultEvent.onSuccess()
        }).onErrorReturn {
            ResultEvent.onError(it)
        }

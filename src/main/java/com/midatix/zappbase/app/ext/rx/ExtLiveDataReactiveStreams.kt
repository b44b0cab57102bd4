package com.midatix.zappbase.app.ext.rx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import com.midatix.zappbase.domain.model.ResultEvent
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import org.reactivestreams.Publisher

/**
 * Creates a stream from a Publisher to a LiveData. If you set [resubscribe] to true, when
 * LiveData becomes active a new subscription to the publisher is created.
 *
 * If it is false, the publisher is wrapped in a [ManagedPublisherLiveData] that stops on [stopOn].
 */
fun <T> Publisher<T>.toLiveData(resubscribe: Boolean,
                                      stopOn: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
): LiveData<T> =
        if(resubscribe)
            /**
             * fromPublisher subscribes while the LiveData is active and cancels when it goes
             * inactive, so each activation starts a new subscription.
             */
            LiveDataReactiveStreams.fromPublisher(this)
        else
            ManagedPublisherLiveData(this, stopOn)

/**
 * LiveData takes a Publisher, so the Observable becomes a Flowable; BUFFER queues items not yet
 * requested downstream.
 */
fun <T> Observable<T>.toLiveData(resubscribe: Boolean,
                                       stopOn: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
                                       backpressureStrategy: BackpressureStrategy = BackpressureStrategy.BUFFER
) : LiveData<T> =
        toFlowable(backpressureStrategy).toLiveData(resubscribe, stopOn)

fun <T> Single<T>.toLiveData() : SingleLiveEvent<T> =
        SingleManagedPublisherLiveData(toFlowable())

/**
 * Plain forms of [Single.toLiveData] and [Maybe.toLiveData], taking the source as argument.
 */
@JvmName("toLiveDataOf")
fun <T> toLiveData(single: Single<T>) : SingleLiveEvent<T> = single.toLiveData()

@JvmName("toLiveDataOfMaybe")
fun <T> toLiveData(maybe: Maybe<T>) : SingleLiveEvent<T> = maybe.toLiveData()

fun <T> Maybe<T>.toLiveData() : SingleLiveEvent<T> =
        SingleManagedPublisherLiveData(toFlowable())

/**
 * Completion carries no value, so it is mapped to a success event to have something to deliver.
 */
fun Completable.toLiveData() : SingleLiveEvent<ResultEvent> =
        SingleManagedPublisherLiveData(toSingleDefault(ResultEvent.onSuccess()).toFlowable())

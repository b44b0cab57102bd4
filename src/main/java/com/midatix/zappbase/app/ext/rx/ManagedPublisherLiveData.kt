package com.midatix.zappbase.app.ext.rx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.plugins.RxJavaPlugins
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * Subscribes to the publisher once, when it first becomes active, and keeps the subscription
 * while it goes inactive; it is cancelled when an observing owner reaches [stopOn].
 */
class ManagedPublisherLiveData<T>(
    private val publisher: Publisher<T>,
    private val stopOn: Lifecycle.Event
) : LiveData<T>() {

    private var subscription: Subscription? = null
    private var subscribed = false

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, observer)
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == stopOn) subscription?.cancel()
        })
    }

    override fun onActive() {
        super.onActive()
        if (subscribed) return
        subscribed = true
        publisher.subscribe(object : Subscriber<T> {
            override fun onSubscribe(s: Subscription) {
                subscription = s
                s.request(Long.MAX_VALUE)
            }

            override fun onNext(t: T) = postValue(t)

            // LiveData has no error channel: errors must be mapped upstream (e.g. toResult).
            override fun onError(t: Throwable) = RxJavaPlugins.onError(t)

            override fun onComplete() {}
        })
    }
}

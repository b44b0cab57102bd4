package com.midatix.zappbase.app.ext.rx

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.plugins.RxJavaPlugins

/**
 * One-shot event filled by the publisher, subscribed once when the event first becomes active.
 */
class SingleManagedPublisherLiveData<T>(private val publisher: Flowable<T>) : SingleLiveEvent<T>() {

    private var disposable: Disposable? = null

    override fun onActive() {
        super.onActive()
        if (disposable == null) {
            disposable = publisher.subscribe({ postValue(it) }, { RxJavaPlugins.onError(it) })
        }
    }
}

package com.midatix.zappbase.app.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Delivers only the next value to observer, then stops observing.
 */
fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, observer: Observer<T>) {
    observe(owner, object : Observer<T> {
        override fun onChanged(value: T) {
            removeObserver(this)
            observer.onChanged(value)
        }
    })
}

/**
 * Emits a value only once no newer one has arrived for duration ms.
 */
fun <T> LiveData<T>.debounce(duration: Long, scope: CoroutineScope): LiveData<T> =
    MediatorLiveData<T>().also { mediator ->
        var job: Job? = null
        mediator.addSource(this) { value ->
            job?.cancel()
            job = scope.launch {
                delay(duration)
                mediator.value = value
            }
        }
    }

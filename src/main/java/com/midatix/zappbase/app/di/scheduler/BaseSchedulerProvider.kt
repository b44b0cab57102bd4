package com.midatix.zappbase.app.di.scheduler

import io.reactivex.Scheduler

/**
 * Schedulers used to subscribe and observe, injected so that they can be replaced.
 */
interface BaseSchedulerProvider {
    fun io(): Scheduler
    fun mainThread(): Scheduler
}

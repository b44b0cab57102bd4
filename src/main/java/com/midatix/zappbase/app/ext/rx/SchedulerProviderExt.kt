package com.midatix.zappbase.app.ext.rx

import com.midatix.zappbase.app.di.scheduler.BaseSchedulerProvider

/**
 * The Koin-injected provider that toResult uses by default.
 */
fun getSchedulerProvider(): BaseSchedulerProvider = schedulerProvider

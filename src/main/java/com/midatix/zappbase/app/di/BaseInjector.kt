package com.midatix.zappbase.app.di

import com.google.android.gms.location.LocationRequest
import com.midatix.zappbase.app.di.scheduler.BaseSchedulerProvider
import com.midatix.zappbase.app.di.scheduler.SchedulerProvider
import com.midatix.zappbase.app.ext.ZappLocation
import com.midatix.zappbase.app.ui.logger.ZappBaseLogger
import com.patloew.rxlocation.RxLocation
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * What the base classes inject: schedulers, logger and location.
 */
val baseModule = module {
    single<BaseSchedulerProvider> { SchedulerProvider() }
    single { ZappBaseLogger() }
    single { RxLocation(get()) }
    single {
        LocationRequest.create().apply {
            interval = LOCATION_INTERVAL
            fastestInterval = LOCATION_INTERVAL
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }
    single { ZappLocation(get(), get(), get(), get()) }
}

private const val LOCATION_INTERVAL = 5000L

/**
 * Gathers the Koin modules the application starts with: the base module and the app's own.
 */
abstract class BaseInjector {

    abstract val modules: List<Module>

    val mergedModules: List<Module>
        get() = listOf(baseModule) + modules
}

/*
 * Supplies the injector's module list and, as a PLGeolocation, one fixed tracker configuration
 * object that every getConfiguration call returns.
 */
package com.norlebex.app

import android.location.Location
import android.location.LocationManager
import com.midatix.picker.di.PickerServiceInjector
import com.midatix.zappbase.app.di.BaseInjector
import com.midatix.zappbase.app.ui.context.ZappBaseApplication
import com.midatix.zappchat.app.di.ChatInjector
import com.norlebex.app.di.appModule
import com.norlebex.app.di.interactorModule
import com.norlebex.app.di.viewModelModule
import com.norlebex.data.di.dataModules
import com.norlebex.domain.location.configuration.PLConfiguration
import com.norlebex.domain.location.configuration.PLGeolocation
import org.koin.core.module.Module

/**
 * The app's Application: ZappBaseApplication starts Koin with every module listed here.
 */
open class App : ZappBaseApplication(), PLGeolocation {

    override val injector: BaseInjector = object : BaseInjector() {
        // The list is built once, joined by + in this order: the three app modules first, then
        // dataModules, then the chat modules and then the picker modules.
        override val modules: List<Module> =
            listOf(appModule, interactorModule, viewModelModule) + dataModules +
                ChatInjector.getKoinModules() +
                PickerServiceInjector.getKoinModules()
    }

    /** What the tracker's LocationService records: GPS fixes within 25 m, at least 5 m and 3 s apart. */
    private val trackerConfiguration = object : PLConfiguration {
        override fun getMinimumAccuracy() = 25
        override fun getMinimumLoggingInterval() = 3
        override fun getMinimumDistanceInterval() = 5
        override fun getChosenListeners() = setOf(LocationManager.GPS_PROVIDER)
        override fun getAbsoluteTimeoutForAcquiringPosition() = 60
        override fun shouldKeepGPSOnBetweenFixes() = true
        // newLocation has an empty body, so a fix delivered here causes no action in App.
        override fun newLocation(location: Location) {}
        override fun shouldStartLoggingOnBootup() = false
    }

    /**
     * Returns the same object on every call, so all callers share one configuration.
     */
    override fun getConfiguration(): PLConfiguration = trackerConfiguration
}

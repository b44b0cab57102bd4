package com.norlebex.app

import com.midatix.picker.di.PickerServiceInjector
import com.midatix.zappbase.app.di.BaseInjector
import com.midatix.zappbase.app.ui.context.ZappBaseApplication
import com.midatix.zappchat.app.di.ChatInjector
import com.norlebex.app.di.appModule
import com.norlebex.app.di.interactorModule
import com.norlebex.app.di.viewModelModule
import com.norlebex.data.di.dataModules
import org.koin.core.module.Module

/**
 * The app's Application: ZappBaseApplication starts Koin with every module listed here.
 */
open class App : ZappBaseApplication() {

    override val injector: BaseInjector = object : BaseInjector() {
        override val modules: List<Module> =
            listOf(appModule, interactorModule, viewModelModule) + dataModules +
                ChatInjector.getKoinModules() +
                PickerServiceInjector.getKoinModules()
    }
}

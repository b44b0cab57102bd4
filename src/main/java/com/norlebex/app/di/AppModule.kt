/*
 * Koin module that registers app-wide singletons. Two ConfigurationRestClient implementations
 * share one type, so consumers pick one by the CONFIGURATION_NAME or CONFIGURATION_WEATHER_NAME
 * qualifier. The mappers and PreferencesInteractor it resolves must come from another loaded
 * module.
 */
package com.norlebex.app.di

import android.app.Application
import android.content.Context
import com.markodevcic.peko.PermissionRequester
import com.norlebex.app.ext.FlavorConstants
import com.norlebex.app.ext.FlavorConstantsImpl
import com.norlebex.app.ui.Navigator
import com.norlebex.app.ui.chat.ChatConfigImpl
import com.norlebex.data.mapper.ExceptionMapper
import com.norlebex.data.mapper.GenericMapper
import com.norlebex.data.repository.rest.config.ConfigurationRestClientImpl
import com.norlebex.data.repository.rest.config.ConfigurationRestClientWeatherImpl
import com.norlebex.domain.interactor.PreferencesInteractor
import com.midatix.picker.ext.ActivityProvider
import com.midatix.zappchat.ZappChatConfiguration
import com.midatix.zappwebservices.ConfigurationRestClient
import com.midatix.zappbase.app.ui.context.ZappBaseNavigator
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

const val CONFIGURATION_NAME = "CONFIGURATION_NAME"
const val CONFIGURATION_WEATHER_NAME = "CONFIGURATION_WEATHER_NAME"

val appModule = module {
    single { PermissionRequester.instance() }
    // The bind lets requests for either Navigator or ZappBaseNavigator return this same instance.
    single { Navigator(get<Context>()) } bind ZappBaseNavigator::class
    single<ZappChatConfiguration> { ChatConfigImpl() }

    // The qualifier keeps this definition apart from the weather client below, which has the same
    // type.
    single<ConfigurationRestClient>(named(CONFIGURATION_NAME)) {
        ConfigurationRestClientImpl(
            get<GenericMapper>(),
            get<ExceptionMapper>(),
            get<PreferencesInteractor>()
        )
    }
    single<ConfigurationRestClient>(named(CONFIGURATION_WEATHER_NAME)) {
        ConfigurationRestClientWeatherImpl()
    }
    // FlavorConstantsImpl is referenced without a constructor call, so this instance itself is
    // what gets returned.
    single<FlavorConstants> { FlavorConstantsImpl }
    // createdAtStart builds this when Koin starts rather than on first lookup.
    single<ActivityProvider>(createdAtStart = true) {
        // The cast throws if the resolved instance is not an Application.
        ActivityProvider(get() as Application)
    }
}

package com.norlebex.app.di

import com.norlebex.app.ui.schedule.filter.ScheduleFilterViewModel
import com.norlebex.domain.interactor.GoogleFitInteractor
import com.norlebex.domain.interactor.GroupsInteractor
import com.norlebex.domain.interactor.HomeInteractor
import com.norlebex.domain.interactor.JobsInteractor
import com.norlebex.domain.interactor.PreferencesInteractor
import com.norlebex.domain.interactor.SchedulerInteractor
import com.norlebex.domain.interactor.SportActivityInteractor
import com.norlebex.domain.interactor.UserInteractor
import com.norlebex.domain.interactor.WidgetInteractor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Every interactor is a single, so Koin builds it on first lookup and then shares that instance.
 * The view model is built anew for each screen.
 */
val interactorModule = module {

    single { PreferencesInteractor(get()) }
    // Each get() resolves one constructor argument by type; an unregistered type fails when this
    // is first created.
    single { UserInteractor(get(),get(),get(),get(),get(),get()) }
    single { SchedulerInteractor(get()) }
    single { HomeInteractor(get()) }
    single { GroupsInteractor(get()) }
    single { SportActivityInteractor(get(),get(),get()) }
    single { GoogleFitInteractor(get(),get(),get()) }
    single { WidgetInteractor(get()) }
    single { JobsInteractor(get()) }

    //ViewModels
    viewModel { ScheduleFilterViewModel(get()) }
}

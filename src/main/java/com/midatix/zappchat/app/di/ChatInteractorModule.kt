/*
 * Registers the three chat interactors as Koin singletons, each created once, with its constructor
 * arguments resolved through get() from the container.
 */
package com.midatix.zappchat.app.di

import com.midatix.zappchat.domain.interactor.ChatInteractor
import com.midatix.zappchat.domain.interactor.ChatMessageInteractor
import com.midatix.zappchat.domain.interactor.ChatUserInteractor
import org.koin.dsl.module

val chatInteractorModule = module {
    single { ChatUserInteractor(get()) }
    single { ChatInteractor(get(), get()) }
    single { ChatMessageInteractor(get()) }
}

/*
 * Registers a Koin module that builds both chat view models on request, resolving their
 * interactors and configuration from the rest of the Koin graph.
 */
package com.midatix.zappchat.app.di

import com.midatix.zappchat.ZappChatConfiguration
import com.midatix.zappchat.app.ui.chats.ChViewModel
import com.midatix.zappchat.app.ui.conversation.CoViewModel
import com.midatix.zappchat.domain.interactor.ChatInteractor
import com.midatix.zappchat.domain.interactor.ChatMessageInteractor
import com.midatix.zappchat.domain.interactor.ChatUserInteractor
import org.koin.dsl.module

val chatViewModelModule = module {
    // Each factory makes a new instance on every injection, and each get throws at creation time
    // if no binding for that type exists.
    factory {
        CoViewModel(get<ChatMessageInteractor>(), get<ChatUserInteractor>(), get<ChatInteractor>())
    }

    factory {
        ChViewModel(get<ChatInteractor>(), get<ChatUserInteractor>(), get<ZappChatConfiguration>())
    }
}

/*
 * Declares a Koin module that binds each chat repository interface to its implementation from the
 * firebase package as a singleton. Each implementation's constructor arguments are pulled from the
 * container when that singleton is first requested.
 */
package com.midatix.zappchat.app.di

import com.midatix.zappchat.data.repository.ChatMessageRepository
import com.midatix.zappchat.data.repository.ChatRepository
import com.midatix.zappchat.data.repository.ChatRxFirebaseRepository
import com.midatix.zappchat.data.repository.ChatUserRepository
import com.midatix.zappchat.data.repository.firebase.ChatMessageRepositoryImpl
import com.midatix.zappchat.data.repository.firebase.ChatRepositoryImpl
import com.midatix.zappchat.data.repository.firebase.ChatRxFirebaseRepositoryImpl
import com.midatix.zappchat.data.repository.firebase.ChatUserRepositoryImpl
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal val chatRepositoryModule = module {
    // Built with no arguments, so it needs no other definitions to be present.
    single<ChatRxFirebaseRepository> { ChatRxFirebaseRepositoryImpl() }

    single<ChatRepository> {
        // Named qualifiers pick between definitions that share a type, and each plain get() is
        // matched by the type of its constructor parameter.
        ChatRepositoryImpl(
            get(named(NAME_CHAT_MAPPER)),
            get(named(NAME_CHAT_USER_INF_MAPPER)),
            get(),
            get(),
            get()
        )
    }
    // The qualified mapper is the second argument here, so it must keep that position.
    single<ChatUserRepository>{
        ChatUserRepositoryImpl(
            get(),
            get(named(NAME_CHAT_USER_MAPPER)),
            get(),
            get()
        )
    }
    // If any of these six arguments has no definition, the error appears when this singleton is
    // first requested, not when the module loads.
    single<ChatMessageRepository> {
        ChatMessageRepositoryImpl(
            get(named(NAME_MESSAGE_MAPPER)),
            get(named(NAME_MESSAGE_INF_MAPPER)),
            get(),
            get(),
            get(),
            get()
        )
    }
}

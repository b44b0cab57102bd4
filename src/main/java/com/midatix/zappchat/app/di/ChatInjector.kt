/*
 * Gathers the chat module's four Koin modules, covering interactors, repositories, mappers and
 * view models, into one list for loading together.
 */
package com.midatix.zappchat.app.di

import org.koin.core.module.Module

class ChatInjector {
    companion object {
        fun getKoinModules(): List<Module> {
            return listOf(
                chatInteractorModule,
                chatRepositoryModule,
                chatMapperModule,
                chatViewModelModule
            )
        }
    }
}

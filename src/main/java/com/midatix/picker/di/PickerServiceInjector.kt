/*
 * Exposes the picker's list of Koin modules so it can be added when Koin starts.
 */
package com.midatix.picker.di

import org.koin.core.module.Module

class PickerServiceInjector {
    companion object {
        fun getKoinModules(): List<Module> = listOf(pickerServiceModule)
    }
}

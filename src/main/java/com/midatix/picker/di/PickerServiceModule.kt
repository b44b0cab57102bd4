/*
 * Declares the picker's Koin bindings: one shared FilePickerProvider, a compressor factory that
 * does no work, and CameraViewModel instances.
 */
package com.midatix.picker.di

import android.content.Context
import com.markodevcic.peko.PermissionRequester
import com.midatix.picker.compressor.factory.EmptyCompressorFactory
import com.midatix.picker.compressor.factory.MultimediaCompressorFactory
import com.midatix.picker.ext.ActivityProvider
import com.midatix.picker.picker.FilePickerProvider
import com.midatix.picker.ui.camera.CameraViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val pickerServiceModule = module {

    single {
        // Context, PermissionRequester and ActivityProvider are not bound in this module, so
        // another loaded module must provide them or this get fails.
        FilePickerProvider(
            get<Context>(),
            get<PermissionRequester>(),
            get<MultimediaCompressorFactory>(),
            get<ActivityProvider>()
        )
    }

    // Binding the interface to EmptyCompressorFactory means the provider above receives
    // compressors that return uris unchanged.
    single<MultimediaCompressorFactory> { EmptyCompressorFactory() }

    viewModel { CameraViewModel() }
}

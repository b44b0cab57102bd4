/*
 * Exposes photo, video, file and camera picking to the UI as observable one-shot events. Every
 * method follows the same pattern: it creates a fresh SingleLiveEvent, launches a coroutine in
 * viewModelScope that runs one picker call wrapped by toResult, and stores the outcome in that
 * event. The event is returned immediately, before the coroutine finishes, so callers must observe
 * it rather than read its value. Media calls first attach the given compressor factory to the
 * shared picker. File calls use the picker directly.
 */
package com.midatix.picker.ui

import androidx.lifecycle.viewModelScope
import com.midatix.picker.compressor.factory.DefaultMultimediaCompressorFactory
import com.midatix.picker.compressor.factory.MultimediaCompressorFactory
import com.midatix.picker.picker.CameraCustomResponse
import com.midatix.picker.picker.FilePickerProvider
import com.midatix.picker.picker.PermissionsType
import com.midatix.picker.picker.PickerResponse
import com.midatix.zappbase.app.ext.rx.SingleLiveEvent
import com.midatix.zappbase.app.ext.toResult
import com.midatix.zappbase.app.ui.context.ZappBaseViewModel
import com.midatix.zappbase.domain.model.ResultObject
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

open class PickerViewModel: ZappBaseViewModel(), KoinComponent {
    /**
     * Koin resolves this lazily, on first access, so a FilePickerProvider binding must be
     * registered before any picking method runs.
     */
    val picker: FilePickerProvider by inject()

    fun getOnePhoto(
        factory: MultimediaCompressorFactory = DefaultMultimediaCompressorFactory()
    ): SingleLiveEvent<ResultObject<PickerResponse>> {
        // A new event is created for each call, so an observer only receives the outcome of the
        // request that returned it.
        val result = SingleLiveEvent<ResultObject<PickerResponse>>()
        // viewModelScope runs on the main dispatcher, so setValue is called on the main thread. If
        // the ViewModel is cleared first, the coroutine is cancelled and the event is never set.
        viewModelScope.launch {
            // toResult wraps the outcome of the suspending picker call in a ResultObject, which is
            // what observers receive.
            result.setValue(
                toResult { picker.withCompressorFactory(factory).getOneImage() }
            )
        }
        return result
    }

    /**
     * maxPhotos defaults to 4 and is passed unchanged to getMultipleImages, so no bound is
     * enforced here.
     */
    fun getMultiplePhotos(
        maxPhotos: Int = 4,
        factory: MultimediaCompressorFactory = DefaultMultimediaCompressorFactory()
    ): SingleLiveEvent<ResultObject<List<PickerResponse>>> {
        val result = SingleLiveEvent<ResultObject<List<PickerResponse>>>()
        viewModelScope.launch {
            result.setValue(
                toResult {
                    // The factory is attached to the picker on every call, so each request uses
                    // the factory it was given rather than one from an earlier call.
                    picker.withCompressorFactory(factory).getMultipleImages(maxPhotos)
                }
            )
        }
        return result
    }

    fun getPhotoFromCamera(
        factory: MultimediaCompressorFactory = DefaultMultimediaCompressorFactory()
    ): SingleLiveEvent<ResultObject<PickerResponse>> {
        val result = SingleLiveEvent<ResultObject<PickerResponse>>()
        viewModelScope.launch {
            result.setValue(
                toResult {
                    picker.withCompressorFactory(factory).getImageFromCamera()
                }
            )
        }
        return result
    }

    fun getOneVideo(
        factory: MultimediaCompressorFactory = DefaultMultimediaCompressorFactory()
    ): SingleLiveEvent<ResultObject<PickerResponse>> {
        val result = SingleLiveEvent<ResultObject<PickerResponse>>()
        viewModelScope.launch {
            result.setValue(
                toResult {
                    picker.withCompressorFactory(factory).getOneVideo()
                }
            )
        }
        return result
    }

    /**
     * limit plays the same role for videos that maxPhotos plays for photos, also defaulting to 4.
     */
    fun getMultipleVideos(
        limit: Int = 4,
        factory: MultimediaCompressorFactory = DefaultMultimediaCompressorFactory()
    ): SingleLiveEvent<ResultObject<List<PickerResponse>>> {
        val result = SingleLiveEvent<ResultObject<List<PickerResponse>>>()
        viewModelScope.launch {
            result.setValue(
                toResult {
                    picker.withCompressorFactory(factory).getMultipleVideos(limit)
                }
            )
        }
        return result
    }

    fun getVideoFromCamera(
        factory: MultimediaCompressorFactory = DefaultMultimediaCompressorFactory()
    ): SingleLiveEvent<ResultObject<PickerResponse>> {
        val result = SingleLiveEvent<ResultObject<PickerResponse>>()
        viewModelScope.launch {
            result.setValue(
                toResult {
                    picker.withCompressorFactory(factory).getVideoFromCamera()
                }
            )
        }
        return result
    }

    /**
     * By default only PDF files are offered, and no permission types are requested.
     */
    fun getFiles(
        mimeType: Array<String> = arrayOf("application/pdf"),
        permissionType: List<PermissionsType> = listOf()
    ): SingleLiveEvent<ResultObject<List<PickerResponse>>> {
        val result = SingleLiveEvent<ResultObject<List<PickerResponse>>>()
        viewModelScope.launch {
            result.setValue(toResult {
                // Unlike the media calls, these file calls do not go through withCompressorFactory.
                picker.getMultipleFiles(mimeType, permissions = permissionType)
            })
        }
        return result
    }

    fun getFile(
        mimeType: Array<String> = arrayOf("application/pdf"),
        permissionType: List<PermissionsType> = listOf()
    ): SingleLiveEvent<ResultObject<PickerResponse>> {
        val result = SingleLiveEvent<ResultObject<PickerResponse>>()
        viewModelScope.launch {
            result.setValue(toResult {
                // Same as getFiles, asking for one file instead of several.
                picker.getOneFile(mimeType, permissions = permissionType)
            })
        }
        return result
    }

    /**
     * Unlike the other camera calls, this one emits a CameraCustomResponse instead of a
     * PickerResponse.
     */
    fun openCameraCustom(
        factory: MultimediaCompressorFactory = DefaultMultimediaCompressorFactory()
    ): SingleLiveEvent<ResultObject<CameraCustomResponse>> {
        val result = SingleLiveEvent<ResultObject<CameraCustomResponse>>()
        viewModelScope.launch {
            result.setValue(
                toResult {
                    // It still goes through withCompressorFactory, so media captured here uses the
                    // given factory like the other media calls.
                    picker.withCompressorFactory(factory).openCustomCamera()
                }
            )
        }
        return result
    }
}

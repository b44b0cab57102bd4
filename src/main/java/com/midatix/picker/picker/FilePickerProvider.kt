/*
 * Lets a caller obtain pictures, videos or documents from the camera, the gallery, a document
 * picker or a custom camera screen, and returns them as PickerResponse values. Each public call
 * first makes sure the runtime permissions it needs are granted, then launches an Intent on the
 * current activity and suspends until that activity returns a result. The returned Uris are then
 * compressed with an image or video compressor from the current factory, except for documents,
 * which are wrapped without compression. The factory is the one mutable piece of state and applies
 * to every later call.
 */
package com.midatix.picker.picker

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.afollestad.inlineactivityresult.coroutines.startActivityAwaitResult
import com.markodevcic.peko.PermissionRequester
import com.markodevcic.peko.allGranted
import com.midatix.picker.compressor.factory.MultimediaCompressorFactory
import com.midatix.picker.exception.NoImageReceived
import com.midatix.picker.exception.PickerError
import com.midatix.picker.ext.ActivityProvider
import com.midatix.picker.ext.toListUri
import com.midatix.picker.ui.camera.CameraActivity
import com.midatix.picker.ui.camera.CameraFragment
import com.midatix.picker.ui.camera.CameraResponse
import com.midatix.picker.util.MimeTypes
import com.midatix.picker.util.PickerExt
import com.midatix.picker.util.getCameraIntent
import com.midatix.picker.util.getFileDocumentIntent
import com.midatix.picker.util.getIntentMultipleImages
import com.midatix.picker.util.getIntentMultipleVideos
import com.midatix.picker.util.getIntentOneImage
import com.midatix.picker.util.getIntentOneVideo
import com.midatix.zappbase.app.ext.getParcelableArrayListCompat
import com.midatix.zappbase.app.ext.getParcelableCompat

class FilePickerProvider(
    private val context: Context,
    private val permissionRequester: PermissionRequester,
    private var factoryCompressor: MultimediaCompressorFactory,
    private val activityProvider: ActivityProvider
) {

    /**
     * Replaces the factory for every later pick, including the one handed to the custom camera
     * screen, and returns the same instance so calls can be chained.
     */
    fun withCompressorFactory(factory: MultimediaCompressorFactory): FilePickerProvider {
        this.factoryCompressor = factory
        return this
    }

    /**
     * Ask for all kind of Permission
     */
    private suspend fun getRuntimePermissions(permissionType: Array<PermissionsType>) {
        // Merges the permissions of every requested type and removes duplicates, so two types that
        // share a permission ask for it once.
        val permissions =
            permissionType.toList().map { it.permissions.toList() }.flatten().distinct()
                .toTypedArray()

        // A denial ends the request with PickerError naming the permissions asked for.
        if (!permissionRequester.areGranted(*permissions) &&
            !permissionRequester.request(*permissions).allGranted()
        ) {
            throw PickerError(permissions.toList())
        }
    }

    /**
     * it's never gonna to be null, for now
     */
    suspend fun getImageFromCamera(): PickerResponse? {
        getRuntimePermissions(arrayOf(PermissionsType.CAMERA))
        // A null file means there is nowhere for the camera to write, so the request fails before
        // any activity is launched.
        val file = PickerExt.getImageFile(MimeTypes.IMAGE)

        if (file != null) {
            val intent = getCameraIntent(context, file, MimeTypes.IMAGE)
            // On success this list holds only the output Uri set on the camera Intent, and on
            // cancel it is empty. Either way the code below returns a photo or throws, so the
            // result is never null.
            val uris = startActivityAndReturnUris(intent, REQUEST_CODE_GET_FROM_CAMERA)

            val factory = factoryCompressor.createImageCompressor()
            val photos = factory.compress(context, uris)

            return photos.firstOrNull() ?: throw NoImageReceived()
        } else {
            throw NoImageReceived()
        }
    }

    suspend fun getOneImage(): PickerResponse? {
        // A cancelled or empty pick returns null without creating a compressor.
        val images =
            getFromGallery(getIntentOneImage(), PermissionsType.STORAGE_IMAGES).firstOrNull()
                ?: return null

        val factory = factoryCompressor.createImageCompressor()
        return factory.compress(context, images)
    }

    suspend fun getMultipleImages(maxNumberPhotos: Int): List<PickerResponse> {
        val images = getFromGallery(
            getIntentMultipleImages(maxNumberPhotos),
            PermissionsType.STORAGE_IMAGES
        )

        val factory = factoryCompressor.createImageCompressor()
        return factory.compress(context, images)
    }

    suspend fun getVideoFromCamera(): PickerResponse? {
        getRuntimePermissions(arrayOf(PermissionsType.CAMERA))
        val file = PickerExt.getVideoFile(MimeTypes.VIDEO.extensionFile)

        if (file != null) {
            val intent = getCameraIntent(context, file, MimeTypes.VIDEO)
            val uris = startActivityAndReturnUris(intent, REQUEST_CODE_GET_FROM_CAMERA)

            val factory = factoryCompressor.createVideoCompressor()
            // A cancelled capture gives an empty list, so this returns null rather than throwing.
            return uris.firstOrNull()?.let { factory.compress(context, it) }
        }
        throw NoImageReceived()
    }

    suspend fun getOneVideo(): PickerResponse? {
        val videos = getFromGallery(
            getIntentOneVideo(),
            PermissionsType.STORAGE_VIDEO
        ).firstOrNull() ?: return null

        val factory = factoryCompressor.createVideoCompressor()
        return factory.compress(context, videos)
    }

    suspend fun getMultipleVideos(limit: Int): List<PickerResponse> {
        val videos = getFromGallery(
            getIntentMultipleVideos(limit),
            PermissionsType.STORAGE_VIDEO
        )
        val factory = factoryCompressor.createVideoCompressor()

        // Videos whose compression yields null are dropped, so the result can be shorter than the
        // picked list.
        return videos.mapNotNull { factory.compress(context, it) }
    }

    suspend fun getOneFile(
        mimeTypes: Array<String>,
        permissions: List<PermissionsType> = emptyList()
    ): PickerResponse? {
        // The false flag asks the picker for a single document; if several still come back, only
        // the first is kept, and a cancel gives null.
        val intent = getFileDocumentIntent(mimeTypes.toList(), false)

        val file = getFiles(intent, permissions)
        return file.firstOrNull()
    }

    suspend fun getMultipleFiles(
        mimeTypes: Array<String>,
        permissions: List<PermissionsType> = emptyList()
    ): List<PickerResponse> {
        val intent = getFileDocumentIntent(mimeTypes.toList(), true)
        return getFiles(intent, permissions)
    }

    private suspend fun getFiles(intent: Intent, permissions: List<PermissionsType>): List<PickerResponse> {
        getRuntimePermissions(permissions.toTypedArray())

        val uris = startActivityAndReturnUris(intent, REQUEST_CODE_GET_FROM_FILE)

        // Documents are passed through unchanged, with no compressor involved.
        return uris.map { PickerResponse(it, null) }
    }

    private suspend fun getFromGallery(intent: Intent, permissionType: PermissionsType): List<Uri> {
        getRuntimePermissions(arrayOf(permissionType))
        return startActivityAndReturnUris(intent, REQUEST_CODE_GET_PHOTOS)
    }

    private suspend fun startActivityAndReturnUris(
        intent: Intent,
        requestCode: Int
    ): List<Uri> {
        try {
            // With no current activity the result is null and the call returns an empty list, as
            // it does on a cancel.
            val result = activityProvider.currentActivity?.startActivityAwaitResult(intent, requestCode)
            return if (result?.success == true) {
                if(requestCode == REQUEST_CODE_GET_FROM_CAMERA) {
                    // The camera writes into the Uri stored as EXTRA_OUTPUT on the launching
                    // Intent, so the Uri is read back from that Intent, not from the result data.
                    // If it is missing, the resulting exception is rethrown below as PickerError.
                    return listOf(intent.getParcelableCompat(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!)
                } else {
                    // Multi-select results come in clipData, so that is read first, and a single
                    // Uri in data is the fallback.
                    result.data?.clipData?.toListUri() ?: result.data?.data?.let { listOf(it) }
                    ?: emptyList()
                }
            } else {
                emptyList()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Every failure reaches the caller as PickerError, and the stack trace is printed
            // first.
            throw PickerError(e)
        }
    }

    suspend fun openCustomCamera(): CameraCustomResponse?{
        try {
            getRuntimePermissions(arrayOf(PermissionsType.CUSTOM_CAMERA))
            // The current factory is passed into the camera screen's Intent, so that screen uses
            // the compressor chosen here.
            val result = activityProvider.currentActivity?.startActivityAwaitResult(
                CameraActivity.getCallingIntent(context, factoryCompressor), REQUEST_CODE_CAMERA_CUSTOM
            )


            return if (result?.success == true) {
                // A missing files extra gives an empty list; the camera extra can still be null.
                CameraCustomResponse(
                    files = result.data.getParcelableArrayListCompat(
                        CameraFragment.EXTRA_PICKER_RESULT,
                        PickerResponse::class.java
                    )?.toList() ?: listOf(),
                    camera = result.data.getParcelableCompat(
                        CameraFragment.EXTRA_RESULT_CAMERA,
                        CameraResponse::class.java
                    )
                )
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw PickerError(e)
        }
    }

    companion object {
        /**
         * Each flow has its own request code, and only REQUEST_CODE_GET_FROM_CAMERA selects the
         * EXTRA_OUTPUT branch when results are read.
         */
        const val REQUEST_CODE_GET_PHOTOS = 5645
        const val REQUEST_CODE_GET_FROM_CAMERA = 5646
        const val REQUEST_CODE_GET_FROM_FILE = 5876
        const val REQUEST_CODE_CAMERA_CUSTOM = 6772

        /**
         * Appends a fixed suffix to the package name. For example, package com.example.app gives
         * com.example.app.midatix.picker.
         */
        fun getAuthority(context: Context) = "${context.packageName}.midatix.picker"
    }
}

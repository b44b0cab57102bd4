package com.midatix.picker.picker

import android.Manifest
import android.os.Build

/**
 * True on API 33 and above; evaluated once, when first accessed.
 */
internal val isTiramisuOrHigh = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

/**
 * The runtime permissions each picker source needs. From API 33 media reads ask for the media
 * type's own permission instead of the whole external storage.
 */
enum class PermissionsType(val permissions: Array<String>) {
    CAMERA(arrayOf(Manifest.permission.CAMERA)),
    CUSTOM_CAMERA(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)),
    STORAGE_IMAGES(arrayOf(if (isTiramisuOrHigh) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE)),
    STORAGE_VIDEO(arrayOf(if (isTiramisuOrHigh) Manifest.permission.READ_MEDIA_VIDEO else Manifest.permission.READ_EXTERNAL_STORAGE))
}

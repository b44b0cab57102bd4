/*
 * Builds Android intents that capture media with the camera or pick images, videos or documents.
 * The camera intent asks the capture app to write into a given file. Picker requests go through
 * getIntentFiles. It uses the system photo picker on Android 13+ and ACTION_OPEN_DOCUMENT with URI
 * grants before that. A maxItems value above 1 enables multi-select.
 */
package com.midatix.picker.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

fun Intent.applyImageTypes(mimeTypes: Array<String>): Intent {
    type = MimeTypes.IMAGE.id
    if (mimeTypes.isNotEmpty()) putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
    return this
}

fun Intent.applyFileTypes(mimeTypes: Array<String>): Intent {
    type = "*/*"
    if (mimeTypes.isNotEmpty()) putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
    return this
}

fun getCameraIntent(
    context: Context,
    file: File,
    type: MimeTypes
): Intent {
    val takePictureIntent = Intent(type.intentCapture)
    val photoURI: Uri? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Wrap File object into a content provider
            FileProvider.getUriForFile(
                context,
                context.packageName + ".midatix.picker",
                file
            )
        } else {
            Uri.fromFile(file)
        }
    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
    return takePictureIntent
}

fun getIntentOneImage(): Intent {
    return getIntentFiles(MimeTypes.IMAGE)
}

fun getIntentMultipleImages(maxItems: Int): Intent {
    return getIntentFiles(MimeTypes.IMAGE, maxItems)
}

fun getIntentOneVideo(): Intent {
    return getIntentFiles(MimeTypes.VIDEO)
}

fun getIntentMultipleVideos(maxItems: Int): Intent {
    return getIntentFiles(MimeTypes.VIDEO, maxItems)
}

fun getIntentFiles(type: MimeTypes, maxItems: Int = 1): Intent {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Intent(MediaStore.ACTION_PICK_IMAGES).apply {
            this.type = type.id
            // Set maximum number of items to pick
            if (maxItems > 1) {
                putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, maxItems)
            }
        }
    } else {
        getLegacyGalleryDocument(listOf(type.id), maxItems > 1)
    }
}

fun getLegacyGalleryDocument(
    mimeTypes: List<String>,
    multiplePicker: Boolean
): Intent {
    @Suppress("DEPRECATION")
    return Intent(Intent.ACTION_OPEN_DOCUMENT)
        .applyImageTypes(mimeTypes.toTypedArray())
        .apply {
            // Put extra allow multiple items to choose
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiplePicker)
            addCategory(Intent.CATEGORY_OPENABLE)
            // Lets the receiver keep access to the chosen Uri across restarts.
            addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
}

fun getFileDocumentIntent(
    mimeTypes: List<String>,
    multiplePicker: Boolean
): Intent {
    @Suppress("DEPRECATION")
    return Intent(Intent.ACTION_OPEN_DOCUMENT)
        .applyFileTypes(mimeTypes.toTypedArray())
        .apply {
            // Put extra allow multiple items to choose
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiplePicker)
            addCategory(Intent.CATEGORY_OPENABLE)
            addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
}

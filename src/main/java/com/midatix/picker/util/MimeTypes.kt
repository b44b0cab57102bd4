/*
 * Pairs each media kind with its mime type, camera capture action, and temp-file prefix and
 * extension.
 */
package com.midatix.picker.util

import android.provider.MediaStore

enum class MimeTypes(
    val id: String,
    val intentCapture: String,
    val prefixFile: String,
    val extensionFile: String
) {
    IMAGE("image/*", MediaStore.ACTION_IMAGE_CAPTURE, "IMG_", ".jpg"),
    VIDEO("video/*", MediaStore.ACTION_VIDEO_CAPTURE, "VID_", ".mp4")
}

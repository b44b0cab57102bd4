/*
 * A contract for parcelable compressors that turn source uris into PickerResponse results and
 * report progress as an integer; the single-uri form wraps the list call and returns its first
 * result.
 */
package com.midatix.picker.compressor

import android.content.Context
import android.net.Uri
import android.os.Parcelable

import com.midatix.picker.picker.PickerResponse

interface MultimediaCompressor: Parcelable {
    suspend fun compress(context: Context, uris: List<Uri>, progress: (Int)-> Unit = {}): List<PickerResponse>
    suspend fun compress(context: Context, uri: Uri, progress: (Int)-> Unit = {}): PickerResponse =
        compress(context, listOf(uri), progress).first()
}

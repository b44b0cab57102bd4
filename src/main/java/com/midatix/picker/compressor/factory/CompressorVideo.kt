/*
 * Compresses a batch of videos with LightCompressor's VideoCompressor and turns its callbacks into
 * one suspending call. compress builds a fresh Configuration from the supplied factory and names
 * each output after its source document. It then suspends until every uri has reported success or
 * failure, collecting one PickerResponse per uri. A failed video falls back to a cache copy of the
 * original, and a cancel ends the call with a CancellationException. The object parcels itself by
 * serializing the configuration factory.
 */
package com.midatix.picker.compressor.factory

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.util.Log

import androidx.documentfile.provider.DocumentFile

import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.config.CacheStorageConfiguration
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import com.midatix.picker.compressor.MultimediaCompressor
import com.midatix.picker.picker.PickerResponse
import com.midatix.picker.util.PickerExt

import java.io.Serializable
import java.util.concurrent.CancellationException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class CompressorVideo(
    val configuration: () -> Configuration,
) : MultimediaCompressor {

    override suspend fun compress(
        context: Context,
        uris: List<Uri>,
        progress: (Int) -> Unit,
    ): List<PickerResponse> = compressVideo(context, uris, configuration()) { progress(it) }


    private suspend fun compressVideo(
        context: Context,
        uris: List<Uri>,
        configuration: Configuration,
        progress: (Int) -> Unit,
    ): List<PickerResponse> = suspendCoroutine { continuation ->
        val responses = mutableListOf<PickerResponse>()
        // Each input gets one output name, taken from the document's display name; a uri whose
        // name cannot be resolved gets an empty string.
        configuration.videoNames = uris.map {
            val file = DocumentFile.fromSingleUri(context, it)
            file?.name ?: ""
        }
        VideoCompressor.start(
            context,
            uris,
            false,
            CacheStorageConfiguration(),
            configuration,
            object : CompressionListener {
                override fun onStart(index: Int) {
                }

                override fun onSuccess(index: Int, size: Long, path: String?) {
                    val newUri = path?.let {
                        with(PickerExt) { Uri.parse(path).forceFileScheme() }
                    }
                    // Without a path the response keeps only the source uri.
                    responses.add(PickerResponse(uris[index], newUri))
                    // Resumes only once the last video has reported; with three uris, for example,
                    // the third success or failure releases the caller.
                    if (responses.size == uris.size) {
                        continuation.resume(responses)
                    }
                }

                override fun onFailure(index: Int, failureMessage: String) {
                    uris.getOrNull(index)?.let {
                        Log.d(
                            "CompressorVideo",
                            "Compressor video has no compressed saved in cache directory raw to standard responses"
                        )
                        // A failure still yields a response: the original is copied to the cache
                        // directory, and the uri of that copy stands in as the result.
                        responses.add(
                            PickerResponse(it, with(PickerExt) { it.copyToCacheDirectory(context).forceFileScheme() })
                        )
                    }
                    // Failures count toward the total, so a batch with some failed videos still
                    // completes.
                    if (responses.size == uris.size)
                        continuation.resume(responses)
                }

                override fun onProgress(index: Int, percent: Float) {
                    // Percent is truncated, so 42.9 becomes 42, and the index is dropped, so every
                    // video reports through the same callback.
                    progress.invoke(percent.toInt())
                }

                // Cancelling any video fails the whole call, and responses collected so far are
                // not returned.
                override fun onCancelled(index: Int) {
                    continuation.resumeWithException(CancellationException("Process canceled"))
                }

            }
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // The configuration factory must be a serializable lambda, or this cast throws
        // ClassCastException.
        writeSerializable(configuration as Serializable)
    }


    companion object CREATOR : Parcelable.Creator<CompressorVideo> {
        override fun createFromParcel(parcel: Parcel): CompressorVideo {
            // Restores the factory written by writeToParcel; a new Configuration is built from it
            // on each compress call.
            return CompressorVideo(parcel.readSerializable() as (() -> Configuration))
        }

        override fun newArray(size: Int): Array<CompressorVideo?> {
            return arrayOfNulls(size)
        }

    }

}

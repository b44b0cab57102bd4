/*
 * Compresses images one at a time with a compressor that the supplied factory builds for each uri,
 * and parcels itself by serializing that factory. compress never calls progress; each uri maps, in
 * input order, to a PickerResponse that pairs the source uri with the uri of the compressed file.
 */
package com.midatix.picker.compressor.factory

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import com.midatix.picker.compressor.MultimediaCompressor
import com.midatix.picker.picker.PickerResponse
import com.midatix.picker.util.PickerExt

import java.io.Serializable

import kotlinx.coroutines.Dispatchers

import me.shouheng.compress.strategy.compress.Compressor

class CompressorImage(private val defaultCompress: (Uri, Context) -> Compressor) :
    MultimediaCompressor {
    override suspend fun compress(
        context: Context,
        uris: List<Uri>,
        progress: (Int) -> Unit,
    ): List<PickerResponse> {

        return uris.map { uri ->
            val compressor = defaultCompress(uri, context)
            // get runs the compression on the IO dispatcher and suspends until the output file
            // exists, so the uris are compressed one after another.
            compressor.get(Dispatchers.IO).let {
                // Wraps the output file's absolute path as a uri and passes it through
                // PickerExt.forceFileScheme before pairing it with the source.
                val compressedUri = with(PickerExt) { Uri.parse(it.absolutePath).forceFileScheme() }
                PickerResponse(uri, compressedUri)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The factory must be a serializable lambda, or the cast to Serializable throws
     * ClassCastException.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeSerializable(defaultCompress as Serializable)
    }


    companion object CREATOR : Parcelable.Creator<CompressorImage> {
        override fun createFromParcel(parcel: Parcel): CompressorImage {
            // Reads back the factory written by writeToParcel; this unchecked cast relies on that
            // lambda type.
            return CompressorImage(parcel.readSerializable() as (Uri, Context) -> Compressor)
        }

        override fun newArray(size: Int): Array<CompressorImage?> {
            return arrayOfNulls(size)
        }

    }
}

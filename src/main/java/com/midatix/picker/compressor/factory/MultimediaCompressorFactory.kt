/*
 * Declares a Parcelable source of image and video compressors; each implementation needs a CREATOR
 * so it can be rebuilt from a parcel.
 */
package com.midatix.picker.compressor.factory

import android.os.Parcelable
import com.midatix.picker.compressor.MultimediaCompressor

interface MultimediaCompressorFactory : Parcelable {

    fun createImageCompressor(): MultimediaCompressor

    fun createVideoCompressor(): MultimediaCompressor
}

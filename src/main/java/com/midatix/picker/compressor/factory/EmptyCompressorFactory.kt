/*
 * Supplies a factory whose image and video compressors both do no work; it is parcelled with only
 * a placeholder Int.
 */
package com.midatix.picker.compressor.factory

import android.os.Parcel
import android.os.Parcelable
import com.midatix.picker.compressor.MultimediaCompressor

class EmptyCompressorFactory : MultimediaCompressorFactory {
    override fun createImageCompressor(): MultimediaCompressor {
        // Each call returns a new EmptyCompressor, so callers never share one instance.
        return EmptyCompressor()
    }

    override fun createVideoCompressor(): MultimediaCompressor {
        return EmptyCompressor()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<EmptyCompressorFactory> {
        override fun createFromParcel(parcel: Parcel): EmptyCompressorFactory {
            // This reads the placeholder written by writeToParcel, so later reads from the same
            // parcel start after it.
            parcel.readInt()
            return EmptyCompressorFactory()
        }

        override fun newArray(size: Int): Array<EmptyCompressorFactory?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Builds the picker's image and video compressors from four constructor settings: maximum width,
 * maximum height, quality and whether to skip smaller images. Each create call wraps a
 * configuration lambda in CompressorImage or CompressorVideo. The same four settings are written
 * to a Parcel and rebuilt from it, so the factory can be passed between components.
 */
package com.midatix.picker.compressor.factory

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import com.midatix.picker.compressor.MultimediaCompressor
import me.shouheng.compress.Compress
import me.shouheng.compress.concrete

class DefaultMultimediaCompressorFactory(
    private val maxWidth: Float = 1080F,
    private val maxHeight: Float = 1920F,
    private val quality: Int = 99,
    private val ignoreIfSmaller: Boolean = true
) : MultimediaCompressorFactory {

    override fun createImageCompressor(): MultimediaCompressor {
        // The lambda receives the uri and context on each call and asks for JPEG output at the
        // stored quality, which defaults to 99.
        return CompressorImage { uri, context ->
            Compress.with(context, uri)
                .setQuality(quality)
                .setFormat(Bitmap.CompressFormat.JPEG)
                .concrete {
                    withIgnoreIfSmaller(ignoreIfSmaller)
                    // The qualified this makes these read the factory's properties, not any member
                    // of the builder receiver that has the same name.
                    withMaxWidth(this@DefaultMultimediaCompressorFactory.maxWidth)
                    withMaxHeight(this@DefaultMultimediaCompressorFactory.maxHeight)
                }
        }
    }

    override fun createVideoCompressor(): MultimediaCompressor {
        // Video settings are fixed, so the image limits and quality have no effect here; the
        // original resolution and the audio are kept.
        return CompressorVideo {
            Configuration(
                quality = VideoQuality.MEDIUM,
                isMinBitrateCheckEnabled = false,
                disableAudio = false,
                keepOriginalResolution = true,
                videoNames = listOf()
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(maxWidth)
        parcel.writeFloat(maxHeight)
        parcel.writeInt(quality)
        // The Boolean is written as an Int, with true as 1. This write order must match the read
        // order in createFromParcel.
        parcel.writeInt(if (ignoreIfSmaller) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<DefaultMultimediaCompressorFactory> {
        override fun createFromParcel(parcel: Parcel): DefaultMultimediaCompressorFactory {
            return DefaultMultimediaCompressorFactory(
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DefaultMultimediaCompressorFactory?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Provides a compressor that does no work: it returns every input uri unchanged, paired with null,
 * and can be parcelled even though it holds no state.
 */
package com.midatix.picker.compressor.factory

import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.midatix.picker.compressor.MultimediaCompressor
import com.midatix.picker.picker.PickerResponse

class EmptyCompressor : MultimediaCompressor, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A placeholder Int is written so the parcel has content, and createFromParcel reads and
        // discards it to stay aligned.
        parcel.writeInt(1)
    }

    override suspend fun compress(
        context: Context,
        uris: List<Uri>,
        progress: (Int) -> Unit
    ): List<PickerResponse> {
        // The output keeps the input's order and size, an empty list gives an empty list, and
        // progress is never called.
        return uris.map { PickerResponse(it, null) }
    }

    companion object CREATOR : Parcelable.Creator<EmptyCompressor> {
        override fun createFromParcel(parcel: Parcel): EmptyCompressor {
            parcel.readInt()
            return EmptyCompressor()
        }

        override fun newArray(size: Int): Array<EmptyCompressor?> {
            return arrayOfNulls(size)
        }
    }
}

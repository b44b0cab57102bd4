/*
 * Parcelable pair of a provider Uri and an optional file Uri, written as two parcelables in that
 * order.
 */
package com.midatix.picker.picker

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class PickerResponse( val providerUri: Uri, val fileUri: Uri?): Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(providerUri,flags)
        parcel.writeParcelable(fileUri,flags)
    }

    /**
     * Prefers fileUri and falls back to providerUri, so the result is never null.
     */
    val contentUri get() = fileUri ?: providerUri


    class Creator : Parcelable.Creator<PickerResponse> {
        override fun createFromParcel(source: Parcel): PickerResponse {
            // The non-null assertion throws if the first parcelable in the parcel is null.
            val providerUri: Uri = source.readParcelable(PickerResponse::class.java.classLoader)!!
            val fileUri: Uri? = source.readParcelable(PickerResponse::class.java.classLoader)
            return PickerResponse(providerUri, fileUri)
        }

        override fun newArray(size: Int): Array<PickerResponse?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickerResponse> = Creator()
    }
}

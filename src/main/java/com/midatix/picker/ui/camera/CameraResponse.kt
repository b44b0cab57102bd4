/*
 * Carries a captured media Uri and its camera mode across parcels. writeToParcel writes the Uri
 * and then the mode's name, and CREATOR reads them back in that same order, rebuilding the mode
 * with valueOf.
 */
package com.midatix.picker.ui.camera

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class CameraResponse(val file: Uri, val type: CameraMode) : Parcelable {

    fun getThumbnailPath(): String = file.path ?: ""

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(this.file, flags)
        out.writeString(this.type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CameraResponse> {
        override fun createFromParcel(parcel: Parcel): CameraResponse {
            // Either read throws if the parcel holds null at that position, and an unknown name
            // makes valueOf throw.
            return CameraResponse(parcel.readParcelable<Uri>(CameraResponse::class.java.classLoader)!!, type = CameraMode.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<CameraResponse?> {
            return arrayOfNulls(size)
        }
    }
}

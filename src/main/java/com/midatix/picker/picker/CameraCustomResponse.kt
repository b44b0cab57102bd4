/*
 * Parcelable that pairs picker results with an optional camera response and is written by hand:
 * first a file count, then each PickerResponse, then a 0/1 marker before the camera.
 */
package com.midatix.picker.picker

import android.os.Parcel
import android.os.Parcelable
import com.midatix.picker.ui.camera.CameraResponse

data class CameraCustomResponse(val files: List<PickerResponse> = emptyList(),val camera: CameraResponse?): Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(files.size)
        files.forEach { it.writeToParcel(parcel,flags) }
        // The marker tells the reader whether a CameraResponse follows; for example, two files and
        // no camera write 2, then two file records, then 0.
        if (camera == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            camera.writeToParcel(parcel,flags)
        }
    }

    class Creator: Parcelable.Creator<CameraCustomResponse>{
        /**
         * Reads the fields in exactly the order they are written, so any change to writeToParcel
         * must be made here too, or later fields are misread.
         */
        override fun createFromParcel(source: Parcel): CameraCustomResponse {
            var size = source.readInt()
            var files = mutableListOf<PickerResponse>()
            for (i in 0 until size){
                files.add(PickerResponse.CREATOR.createFromParcel(source))
            }
            val camera = if(source.readInt() == 0) null else CameraResponse.CREATOR.createFromParcel(source)
            return CameraCustomResponse(files,camera)
        }

        override fun newArray(size: Int): Array<CameraCustomResponse?> {
            return Array(size) { null }
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CameraCustomResponse> = Creator()
    }
}

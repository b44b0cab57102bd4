/*
 * Describes an image by an optional name and a required file, usable both as a list item and as a
 * Parcelable.
 */
package com.norlebex.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.norlebex.app.R
import com.midatix.zappbase.domain.model.ItemViewable

data class ImageModel(val name : String?, val file : String) : Parcelable , ItemViewable {

    /**
     * The file doubles as the item id, so two images with the same file share one id.
     */
    override val id: String
        get() = file

    override val layout: Int
        get() = R.layout.item_image_schedule_detail

    /**
     * name may come back null, but file is read with !! and throws if null was written.
     */
    constructor(source: Parcel) : this(source.readString(), source.readString()!!)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(file)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageModel> = object : Parcelable.Creator<ImageModel> {
            override fun createFromParcel(source: Parcel): ImageModel = ImageModel(source)
            override fun newArray(size: Int): Array<ImageModel?> = arrayOfNulls(size)
        }
    }
}

/*
 * A product variant with its stock, offered by name in a chooser list and parcelable so it can be
 * passed between screens.
 */
package com.norlebex.domain.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

data class ProductVariantModel(
    override val id: String,
    val name: String,
    val stock: Int
) : Parcelable, ChooserListable {
    override fun getString(context: Context) = name

    override fun getSubtitle(context: Context) = null

    override fun describeContents() = 0

    /**
     * Uses the same order that createFromParcel reads: two strings, then the stock as an int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(stock)
    }

    companion object CREATOR : Parcelable.Creator<ProductVariantModel> {
        override fun createFromParcel(parcel: Parcel) =
            ProductVariantModel(parcel.readString()!!, parcel.readString()!!, parcel.readInt())

        override fun newArray(size: Int): Array<ProductVariantModel?> = arrayOfNulls(size)
    }
}

/*
 * Parcels a cart's item list with its hash, price, points and shipping cost, and rebuilds it in
 * the same field order. A leading 0/1 flag tells a null item list from an empty one. Each item
 * uses ShoppingCartProductModel's own parcel code, with the items written back to back.
 */
package com.norlebex.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ShoppingCartProductListModel(
    val hash: String,
    val items: List<ShoppingCartProductModel>?,
    val price: Float,
    val points: Int,
    val shippingCost: Float,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hash)
        // A flag of 0 means null; an empty list writes 1 and then size 0, so it comes back empty,
        // not null.
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            items.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeFloat(price)
        parcel.writeInt(points)
        parcel.writeFloat(shippingCost)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShoppingCartProductListModel> {
        override fun createFromParcel(parcel: Parcel): ShoppingCartProductListModel {
            // Kotlin evaluates these arguments left to right, which matches the write order, so
            // reordering them would misread the parcel.
            return ShoppingCartProductListModel(
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val listSize = parcel.readInt()
                    ArrayList<ShoppingCartProductModel>(listSize).apply {
                        repeat(listSize) {
                            add(ShoppingCartProductModel.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<ShoppingCartProductListModel?> {
            return arrayOfNulls(size)
        }
    }
}

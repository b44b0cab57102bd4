/*
 * Describes one cart line: a product, an optional variant, a quantity, and a price with optional
 * points. It is shown as a list row and can be parcelled. The view helpers choose localized
 * strings from the quantity and points, and decide when the plus and minus controls are disabled.
 * writeToParcel and createFromParcel mirror each other: each nullable field gets a 0/1 presence
 * flag, and the product and variant are written inline through their own parcel code.
 */
package com.norlebex.domain.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.norlebex.app.R
import com.norlebex.app.ext.toStringFormat
import com.midatix.zappbase.domain.model.ItemViewable

data class ShoppingCartProductModel(
    val hash: String,
    val quantity: Int,
    val product: ProductModel,
    val variant: ProductVariantModel?,
    val optionPay: Int?,
    val price: Float,
    val points: Int?,
) : ItemViewable, Parcelable {
    /**
     * The hash doubles as the row's identity.
     */
    override val id: String
        get() = hash
    override val layout: Int
        get() = R.layout.item_shopping_cart

    /**
     * The singular string is used only when the quantity is exactly 1; 0 and anything above 1 take
     * the plural.
     */
    fun getQuantityText(context: Context): String = if (quantity == 1) {
        context.getString(R.string.x_unit, quantity)
    } else {
        context.getString(R.string.x_units, quantity)
    }

    // Without a variant the quantity is capped at 99, otherwise at the variant's stock
    fun plusDisabled() = variant?.let { quantity >= it.stock } ?: (quantity >= 99)

    /**
     * At quantity 1 the minus control is disabled, so the quantity cannot drop below 1 through it.
     */
    fun lessDisabled() = quantity <= 1

    /**
     * With points null, only the euro price is shown; otherwise the x_points text, the _plus_ text
     * and the x_euros text are joined in that order.
     */
    fun getPointsString(context: Context): String =
        if (points == null) {
            context.getString(R.string.x_euros, price.toStringFormat())
        } else {
            context.getString(R.string.x_points, points) +
                    context.getString(R.string._plus_) +
                    context.getString(R.string.x_euros, price.toStringFormat())
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hash)
        parcel.writeInt(quantity)
        product.writeToParcel(parcel, flags)
        // Writes flag 1 followed by the variant's fields, or just 0; the reader checks this flag
        // before calling the variant's creator.
        if (variant != null) {
            parcel.writeInt(1)
            variant.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (optionPay != null) {
            parcel.writeInt(1)
            parcel.writeInt(optionPay)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeFloat(price)
        if (points != null) {
            parcel.writeInt(1)
            parcel.writeInt(points)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShoppingCartProductModel> {
        override fun createFromParcel(parcel: Parcel): ShoppingCartProductModel {
            // Named arguments still evaluate in the order written, and here that order matches
            // writeToParcel field by field.
            return ShoppingCartProductModel(
                hash = parcel.readString()!!,
                quantity = parcel.readInt(),
                product = ProductModel.CREATOR.createFromParcel(parcel),
                variant = if (parcel.readInt() == 0) {
                    null
                } else {
                    ProductVariantModel.CREATOR.createFromParcel(parcel)
                },
                optionPay = if (parcel.readInt() == 0) {
                    null
                } else {
                    // This value is read only after a flag of 1, so a null optionPay and an
                    // optionPay of 0 survive the round trip as different values.
                    parcel.readInt()
                },
                price = parcel.readFloat(),
                points = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
            )
        }

        override fun newArray(size: Int): Array<ShoppingCartProductModel?> {
            return arrayOfNulls(size)
        }
    }
}

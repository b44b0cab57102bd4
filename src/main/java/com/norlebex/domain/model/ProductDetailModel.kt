/*
 * Holds a product's detail data, passes it between Android components as a Parcelable, and builds
 * the display text for price, expiry and content. writeToParcel writes the fields in a fixed order
 * and the Parcel constructor reads them back in that same order. Each nullable list and the order
 * status is preceded by a 0/1 presence flag, and each list by its size. Each redeem option pairs a
 * points count (first) with a euro amount (second). The price text and the option flags share one
 * check: a pending order placed under five minutes ago overrides them.
 */
package com.norlebex.domain.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.norlebex.app.R
import com.norlebex.app.ext.parseFormalDayMonthYear
import com.norlebex.app.ext.toStringFormat
import com.midatix.zappbase.domain.model.Idable
import java.util.Calendar

data class ProductDetailModel(
    override val id: String,
    val type: ProductTypeModel,
    val customType: CustomProductTypeModel,
    val redeemOptions: List<Pair<Int, Float>>,
    val shippingCost: Float,
    val isFeatured: Boolean,
    val title: String,
    val content: String?,
    val images: List<ImageModel>?,
    val expirationDate: Calendar?,
    val variants: List<ProductVariantModel>?,
    val links: List<LinkModel>?,
    val orderVoucherCode: String?,
    val orderStatus: ProductOrderStatusTypeModel?,
    val orderDate: Calendar?): Idable, Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them, so a change to one side must be
     * mirrored in the other or every later field is misread. valueOf throws if a written name no
     * longer matches an enum constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() as String,
        ProductTypeModel.valueOf(parcel.readString()!!),
        CustomProductTypeModel.valueOf(parcel.readString()!!),
        mutableListOf<Pair<Int, Float>>().apply {
            repeat(parcel.readInt()) {
                // Each pair was written with writeSerializable, so it is read back the same way
                // and cast unchecked.
                this += parcel.readSerializable() as Pair<Int, Float>
            }
        },
        parcel.readFloat(),
        parcel.readInt() != 0,
        parcel.readString() as String,
        parcel.readString(),
        parcel.readInt().let {
            // A 0 flag means the list was null; otherwise a size follows, then that many items.
            if (it == 0) null
            else mutableListOf<ImageModel>().apply {
                repeat(parcel.readInt()) {
                    this += ImageModel.CREATOR.createFromParcel(parcel)
                }
            }
        },
        parcel.readSerializable() as Calendar?,
        parcel.readInt().let {
            if (it == 0) null
            else mutableListOf<ProductVariantModel>().apply {
                repeat(parcel.readInt()) {
                    this += ProductVariantModel.createFromParcel(parcel)
                }
            }
        },
        parcel.readInt().let {
            if (it == 0) null
            else mutableListOf<LinkModel>().apply {
                repeat(parcel.readInt()) {
                    this += LinkModel.CREATOR.createFromParcel(parcel)
                }
            }
        },
        parcel.readString(),
        parcel.readInt().let {
            // A 0 flag means no status was written; otherwise the enum name follows.
            if (it == 0) null
            else ProductOrderStatusTypeModel.valueOf(parcel.readString()!!)
        },
        parcel.readSerializable() as Calendar?
    ) {}

    /**
     * The order of precedence is: an existing voucher code, then the payment-in-process text for a
     * recent pending order, then a price chosen by customType. Every branch except FREE reads
     * redeemOptions[0], so those types need at least one option.
     */
    fun getPointsString(context: Context) =
        orderVoucherCode ?: if (isOrderLessThanFiveMinutesAgo())
            context.getString(R.string.payment_in_process)
        else when (customType) {
            CustomProductTypeModel.DEFAULT ->
                context.getString(R.string.x_points, redeemOptions[0].first) +
                        context.getString(R.string._plus_) +
                        context.getString(
                            R.string.x_euros, redeemOptions[0].second.toStringFormat()
                        )

            CustomProductTypeModel.DEFAULT_TWO_OPTIONS -> {
                (if (redeemOptions[0].first <= redeemOptions[1].first) 0 else 1).let {
                    context.getString(R.string.x_points, redeemOptions[it].first) +
                            context.getString(R.string._plus_) +
                            context.getString(
                                R.string.x_euros, redeemOptions[it].second.toStringFormat()
                            )
                }
            }

            CustomProductTypeModel.NO_POINTS -> context.getString(R.string.x_euros, redeemOptions[0].second.toStringFormat())
            // A voucher costing zero points is shown as free instead of as 0 points.
            CustomProductTypeModel.VOUCHER -> if (redeemOptions[0].first == 0) context.getString(R.string.get_free) else context.getString(R.string.x_points, redeemOptions[0].first)
            CustomProductTypeModel.FREE -> context.getString(R.string.get_free)
        }
    /**
     * For two-option products this picks the index that getPointsString did not. With (100, 5.0)
     * and (50, 10.0) it shows 100 points; with equal points it picks index 1, so the two strings
     * still differ. All other types get an empty string.
     */
    fun getSecondaryPointsString(context: Context) = when(customType) {
        CustomProductTypeModel.DEFAULT_TWO_OPTIONS ->
            (if (redeemOptions[0].first > redeemOptions[1].first) 0 else 1).let {
                context.getString(R.string.x_points, redeemOptions[it].first) +
                        context.getString(R.string._plus_) +
                        context.getString(
                            R.string.x_euros, redeemOptions[it].second.toStringFormat()
                        )
            }
        else -> ""
    }

    /**
     * Returns an empty string when there is no expiration date.
     */
    fun getExpirationDateText(context: Context) =
        expirationDate?.run { context.getString(R.string.valid_until, this.parseFormalDayMonthYear()) } ?: ""

    /**
     * A null content is treated as empty, and a positive shipping cost is appended after a blank
     * line.
     */
    fun getContentText(context: Context) = (content ?: "").let { content ->
        if (shippingCost > 0f)
            "$content\n\n " + context.getString(R.string.shipping_cost, shippingCost.toStringFormat())
        else content
    }

    fun hasVariants() = !variants.isNullOrEmpty()

    fun firstOptionEnabled() = orderVoucherCode == null && !isOrderLessThanFiveMinutesAgo()

    /**
     * Because && binds tighter than ||, a recent pending order makes the second option visible
     * whatever the custom type or voucher code.
     */
    fun secondOptionVisibility() = customType == CustomProductTypeModel.DEFAULT_TWO_OPTIONS && orderVoucherCode == null || isOrderLessThanFiveMinutesAgo()

    fun orderVoucherCodeData(): Boolean = orderVoucherCode != null

    /**
     * Only a PENDING order with a date counts. The limit is 5 * 60 * 1000 = 300000 ms, so an order
     * 4 minutes old (240000 ms) returns true. A date in the future gives a negative difference and
     * also returns true.
     */
    private fun isOrderLessThanFiveMinutesAgo(): Boolean = (orderDate != null && orderStatus == ProductOrderStatusTypeModel.PENDING).let {
        if (it) Calendar.getInstance().timeInMillis - orderDate!!.timeInMillis < 5 * 60 * 1000L
        else false
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type.name)
        parcel.writeString(customType.name)
        parcel.writeInt(redeemOptions.size)
        redeemOptions.forEach { parcel.writeSerializable(it) }
        parcel.writeFloat(shippingCost)
        parcel.writeInt(if (isFeatured) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(content)
        // Writes the presence flag and size that the constructor expects before the items.
        images.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { model -> model.writeToParcel(parcel, flags) }
            }
        }
        parcel.writeSerializable(expirationDate)
        variants.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { model -> model.writeToParcel(parcel, flags) }
            }
        }
        links.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { model -> model.writeToParcel(parcel, flags) }
            }
        }
        parcel.writeString(orderVoucherCode)
        // Stores the enum by name, with the same 0/1 flag the constructor checks.
        orderStatus.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeString(it.name)
            }
        }
        parcel.writeSerializable(orderDate)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion acts as the CREATOR that Parcelable requires. newArray returns an array filled
     * with nulls.
     */
    companion object CREATOR : Parcelable.Creator<ProductDetailModel> {
        override fun createFromParcel(parcel: Parcel): ProductDetailModel = ProductDetailModel(parcel)

        override fun newArray(size: Int): Array<ProductDetailModel?> = Array(size) { null }
    }
}

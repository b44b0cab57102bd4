/*
 * Holds a market product and works out, from its redeem options (pairs of points cost and euro
 * price), its custom type and its order state, the unlock progress, missing-points text and price
 * text for a list item. getProgress, getProgressMax and isUnlocked all treat an order with a
 * voucher code, or a pending order placed under five minutes ago, as fully unlocked. The object
 * travels between components as a Parcelable, so writeToParcel and CREATOR must read and write
 * fields in the same order.
 */
package com.norlebex.domain.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.norlebex.app.R
import com.norlebex.app.ext.parseFormalDayMonthYear
import com.norlebex.app.ext.toStringFormat
import com.midatix.zappbase.domain.model.ItemViewable
import java.util.Calendar
import kotlin.math.min

data class ProductModel(
    override val id: String,
    val type: ProductTypeModel,
    val customType: CustomProductTypeModel,
    val redeemOptions: List<Pair<Int, Float>>,
    val shippingCost: Float,
    val isFeatured: Boolean,
    val title: String,
    val image: String?,
    val expirationDate: Calendar?,

    val orderVoucherCode: String?,
    val orderStatus: ProductOrderStatusTypeModel?,
    val orderDate: Calendar?
) : ItemViewable, Parcelable {

    override val layout: Int
        get() = R.layout.item_market_home

    /**
     * Returns a percentage of the cheapest points cost, not capped at 100. For example, 30 points
     * against a DEFAULT cost of 120 gives 100 * 30 / 120 = 25, and 240 points gives 200. A PAID
     * order also returns 100, which getProgressMax and isUnlocked do not check.
     */
    fun getProgress(points: Int): Float {
        if (orderVoucherCode != null || isOrderLessThanFiveMinutesAgo() || orderStatus == ProductOrderStatusTypeModel.PAID) {
            return 100f
        } else if (points == 0) {
            return 0f
        } else {
            return when (customType) {
                CustomProductTypeModel.DEFAULT,
                CustomProductTypeModel.VOUCHER -> {
                    // Only the first option is read, so the list needs at least one entry.
                    100 * (points.toFloat()/ redeemOptions[0].first.toFloat())
                }
                CustomProductTypeModel.DEFAULT_TWO_OPTIONS -> {
                    // Needs two entries and measures against the lower points cost of the two.
                    100 * (points.toFloat()/ min(redeemOptions[0].first,redeemOptions[1].first).toFloat())
                }
                CustomProductTypeModel.NO_POINTS -> 100f
                CustomProductTypeModel.FREE -> 100f
            }
        }

    }

    /**
     * Returns a points count rather than a percentage, except for 100 in the unlocked and
     * points-free cases. A first-option cost of 0 is turned into 100.
     */
    fun getProgressMax(): Float {
        if (orderVoucherCode != null || isOrderLessThanFiveMinutesAgo()) {
            return 100f
        } else {
            return when (customType) {
                CustomProductTypeModel.DEFAULT,
                CustomProductTypeModel.VOUCHER -> {
                    if (redeemOptions[0].first == 0) 100f
                    else redeemOptions[0].first.toFloat()
                }
                CustomProductTypeModel.DEFAULT_TWO_OPTIONS ->
                    min(redeemOptions[0].first,redeemOptions[1].first).toFloat()

                CustomProductTypeModel.NO_POINTS -> 100f
                CustomProductTypeModel.FREE -> 100f
            }
        }
    }

    /**
     * The missing amount is cost minus points. For example, a cost of 120 and 30 points shows 90.
     */
    fun getPointsToString(context: Context, points: Int): String {
        return if (isUnlocked(points))
                    context.getString(R.string.unlocked)
        else when(customType) {
            CustomProductTypeModel.DEFAULT,
            CustomProductTypeModel.VOUCHER -> {
                context.getString(R.string.missing_points, redeemOptions[0].first - points)
            }
            CustomProductTypeModel.DEFAULT_TWO_OPTIONS -> {
                context.getString(R.string.missing_points,
                    min(redeemOptions[0].first,redeemOptions[1].first) - points)
            }
            CustomProductTypeModel.FREE,
            CustomProductTypeModel.NO_POINTS -> ""
        }
    }

    fun getPointsString(context: Context): String {
        return when(customType) {
            CustomProductTypeModel.DEFAULT -> {

                context.getString(R.string.x_points, redeemOptions[0].first) + context.getString(R.string._plus_) +
                        context.getString(R.string.x_euros, redeemOptions[0].second.toStringFormat())

            }
            CustomProductTypeModel.DEFAULT_TWO_OPTIONS -> {
                // Picks the cheaper option by points, and the first one on a tie. For example,
                // (100, 5.0) and (80, 3.5) give index 1, so the text shows 80 points plus the 3.5
                // euro price.
                val index = if (redeemOptions[0].first <= redeemOptions[1].first) 0 else 1
                context.getString(R.string.x_points, redeemOptions[index].first) + context.getString(R.string._plus_) +
                        context.getString(R.string.x_euros, redeemOptions[index].second.toStringFormat())
            }
            CustomProductTypeModel.NO_POINTS -> {
                context.getString(R.string.x_euros, redeemOptions[0].second.toStringFormat())
            }
            CustomProductTypeModel.VOUCHER -> {
                // A voucher with a points cost of 0 shows the free label instead of a points
                // count.
                if (redeemOptions[0].first > 0) context.getString(R.string.x_points, redeemOptions[0].first)
                else context.getString(R.string.get_free)
            }
            CustomProductTypeModel.FREE -> {
                ""
            }
        }
    }

    /**
     * Uses the same thresholds as getProgress, so progress reaches 100 exactly when this turns
     * true for a points-based type.
     */
    fun isUnlocked(points: Int) : Boolean {
        if (orderVoucherCode != null || isOrderLessThanFiveMinutesAgo())
            return true
        else return when(customType) {
            CustomProductTypeModel.DEFAULT,
            CustomProductTypeModel.VOUCHER -> {
                points >= redeemOptions[0].first
            }
            CustomProductTypeModel.DEFAULT_TWO_OPTIONS -> {
                points >= min(redeemOptions[0].first,redeemOptions[1].first)
            }
            CustomProductTypeModel.NO_POINTS -> {
                true
            }
            CustomProductTypeModel.FREE -> {
                true
            }
        }
    }

    /**
     * Measures against the device clock with a 300,000 ms window. An orderDate later than now
     * gives a negative difference and still counts as recent.
     */
    private fun isOrderLessThanFiveMinutesAgo(): Boolean {
        return orderDate != null && orderStatus == ProductOrderStatusTypeModel.PENDING &&
                Calendar.getInstance().timeInMillis - orderDate.timeInMillis < 5 * 60 * 1000L

    }

    fun getExpirationDateText(context: Context): String {
        return expirationDate?.let { context.getString(R.string.valid_until, it.parseFormalDayMonthYear()) } ?: ""
    }

    override fun describeContents() = 0

    /**
     * Enums are written by name and read back with valueOf. orderStatus is preceded by a 0/1
     * presence flag because it is nullable. Each Pair is written as a Serializable after the list
     * size.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(type.name)
            writeString(customType.name)
            writeInt(redeemOptions.size)
            redeemOptions.forEach {
                writeSerializable(it)
            }
            writeFloat(shippingCost)
            writeInt((if (isFeatured) 1 else 0))
            writeString(title)
            writeString(image)
            writeSerializable(expirationDate)
            writeString(orderVoucherCode)
            if (orderStatus == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(orderStatus.name)
            }
            writeSerializable(orderDate)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductModel> {
            override fun createFromParcel(parcel: Parcel): ProductModel {
                return with(parcel) {
                    ProductModel(
                        readString()!!,
                        ProductTypeModel.valueOf(readString()!!),
                        CustomProductTypeModel.valueOf(readString()!!),
                        arrayListOf<Pair<Int, Float>>().let { list ->
                            (0 until readInt()).forEach { list.add(readSerializable() as Pair<Int, Float>) }
                            list
                        },
                        readFloat(),
                        readInt() != 0,
                        readString()!!,
                        readString(),
                        readSerializable() as Calendar?,
                    readString(),
                    if (readInt() == 0) null else ProductOrderStatusTypeModel.valueOf(readString()!!),
                           readSerializable() as Calendar?)
                }
            }

            override fun newArray(size: Int): Array<ProductModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}

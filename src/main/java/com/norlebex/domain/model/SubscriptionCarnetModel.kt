/*
 * Holds a subscription's optional end date and whether it renews, and makes it Parcelable. The
 * date is written first and the int flag second, and the Parcel constructor reads them in that
 * same order.
 */
package com.norlebex.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.midatix.zappbase.domain.model.CalendarDate

data class SubscriptionCarnetModel(
    val endDate: CalendarDate?,
    val isRecurrent: Boolean
) : Parcelable {
    /**
     * The end date is read with this class's class loader so CalendarDate can be resolved; a null
     * written date reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(SubscriptionCarnetModel::class.java.classLoader),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(endDate, flags)
        // isRecurrent is non-null, so one int is enough: 1 or 0, and any non-zero reads back as
        // true.
        parcel.writeInt(if (isRecurrent) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionCarnetModel> {
        override fun createFromParcel(parcel: Parcel): SubscriptionCarnetModel {
            return SubscriptionCarnetModel(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionCarnetModel?> {
            return arrayOfNulls(size)
        }
    }

}

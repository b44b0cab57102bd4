/*
 * Carries one subscription's identifiers, duration, optional start and end dates, remaining day
 * count and status, and lets Android pass it between components as a Parcelable. The Parcel
 * constructor rebuilds an instance by reading the fields in exactly the order writeToParcel writes
 * them. The CREATOR companion is the entry point the platform uses to rebuild instances.
 */
package com.norlebex.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.midatix.zappbase.domain.model.CalendarDate

data class SubscriptionModel(
        val hash: String,
        val code: String,
        val duration: String,
        val startDate: CalendarDate?,
        val endDate: CalendarDate?,
        val daysToFinish: Int,
        val status: String
) : Parcelable {
    /**
     * Reads must mirror writeToParcel field for field; swapping any two reads would shift every
     * later value into the wrong property.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(SubscriptionModel::class.java.classLoader),
            parcel.readParcelable(SubscriptionModel::class.java.classLoader),
            parcel.readInt(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hash)
        parcel.writeString(code)
        parcel.writeString(duration)
        parcel.writeParcelable(startDate, flags)
        parcel.writeParcelable(endDate, flags)
        parcel.writeInt(daysToFinish)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionModel> {
        override fun createFromParcel(parcel: Parcel): SubscriptionModel {
            return SubscriptionModel(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionModel?> {
            return arrayOfNulls(size)
        }
    }
}

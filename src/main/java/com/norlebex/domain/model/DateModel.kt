/*
 * Holds an id and a date string that render with the date item layout, and passes both through an
 * Android Parcel. CREATOR rebuilds instances through the Parcel constructor.
 */
package com.norlebex.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.norlebex.app.R
import com.midatix.zappbase.domain.model.ItemViewable

data class DateModel(override val id: String, val date: String) : Parcelable, ItemViewable {
    override val layout: Int
        get() = R.layout.item_date

    /**
     * Reads id and then date, matching writeToParcel's order. A null string in the parcel fails at
     * the !! check.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DateModel> {
        override fun createFromParcel(parcel: Parcel): DateModel {
            return DateModel(parcel)
        }

        override fun newArray(size: Int): Array<DateModel?> {
            return arrayOfNulls(size)
        }
    }
}

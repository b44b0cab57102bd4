/*
 * Holds a door id and name that render with the door item layout, and passes both through an
 * Android Parcel. CREATOR rebuilds instances through the Parcel constructor.
 */
package com.norlebex.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.norlebex.app.R
import com.midatix.zappbase.domain.model.ItemViewable

data class DoorModel(override val id: String, val name: String): ItemViewable, Parcelable {

    override val layout: Int = R.layout.item_door

    /**
     * Reads id and then name, in the same order writeToParcel writes them. A null string in the
     * parcel throws at the !! check.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DoorModel> {
        override fun createFromParcel(parcel: Parcel): DoorModel {
            return DoorModel(parcel)
        }

        override fun newArray(size: Int): Array<DoorModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Pairs a token with a list of door models and moves them through an Android Parcel, writing the
 * token, then a count, then each door inline.
 */
package com.norlebex.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ControlAccess(
        val token: String,
        val doorModels: List<DoorModel>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(token)
        // The reader relies on this count to know how many DoorModel records follow; an empty list
        // writes only 0.
        writeInt(doorModels.size)
        for (door in doorModels) {
            door.writeToParcel(this, flags)
        }
        Unit
    }

    class Creator : Parcelable.Creator<ControlAccess> {
        override fun createFromParcel(parcel: Parcel): ControlAccess {
            // The !! throws if the token came back null.
            val token = parcel.readString()!!
            val size = parcel.readInt()
            val list = ArrayList<DoorModel>(size)
            repeat(size) {
                list.add(DoorModel.CREATOR.createFromParcel(parcel))
            }
            return ControlAccess(token, list)
        }

        override fun newArray(size: Int): Array<ControlAccess?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ControlAccess> = Creator()
    }
}

/*
 * Carries a group's name and average attendance as a list row that can travel in a Parcel, written
 * and read by hand.
 */
package com.norlebex.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.norlebex.app.R
import com.midatix.zappbase.domain.model.ItemViewable

data class AttendanceGroupModel(
    override val id: String,
    val name: String,
    val attendancesAvg: Int
) : Parcelable, ItemViewable {
    override val layout
        get() = R.layout.item_group_attendance

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match the reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(attendancesAvg)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AttendanceGroupModel> {
            // Reads id, name and count in the order they were written; the !! assertions throw if
            // either string comes back null.
            override fun createFromParcel(parcel: Parcel): AttendanceGroupModel {
                return AttendanceGroupModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<AttendanceGroupModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}

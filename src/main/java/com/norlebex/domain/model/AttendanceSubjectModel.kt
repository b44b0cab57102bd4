/*
 * Holds one subject attendance entry (teacher, date, attended flag) as a list item and converts it
 * to and from an Android Parcel. writeToParcel writes the fields in constructor order and CREATOR
 * reads them in that same order, so the two must change together. getFormattedDate picks its
 * pattern from the attended flag and formats in UTC.
 */
package com.norlebex.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.norlebex.app.R
import com.midatix.zappbase.domain.model.ItemViewable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

data class AttendanceSubjectModel (
    override val id: String,
    val teacher: String,
    val attendanceDate: Calendar,
    val isAttended: Boolean
):ItemViewable, Parcelable{


    /**
     * Attended entries include hours and minutes, while unattended ones show only the date.
     */
    fun getFormattedDate():String{
        val simpleDateFormat = if(isAttended){
            SimpleDateFormat("dd/MM/yyyy, HH:mm'h'")
        }else {
            SimpleDateFormat("dd/MM/yyyy")
        }
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return simpleDateFormat.format(attendanceDate.time)
    }

    override val layout: Int
        get() = R.layout.item_subject

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(id)
        parcel.writeString(teacher)
        parcel.writeSerializable(attendanceDate)
        // Any nonzero value read back is taken as true.
        parcel.writeInt(if(isAttended) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AttendanceSubjectModel> {
        override fun createFromParcel(parcel: Parcel): AttendanceSubjectModel {
            // A null id or teacher in the parcel throws at the non-null assertions.
            return AttendanceSubjectModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readSerializable() as Calendar,
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AttendanceSubjectModel?> {
            return arrayOfNulls(size)
        }
    }
}

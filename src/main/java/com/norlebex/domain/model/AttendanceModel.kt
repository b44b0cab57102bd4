/*
 * Holds one attendance record as a list item, formats its attendance time for display, and
 * converts it to and from an Android Parcel. writeToParcel writes the seven fields in constructor
 * order, and CREATOR.createFromParcel reads them back in that same order, so adding or moving a
 * field means changing both together. There are two display formats: attendanceDateFormatted uses
 * the device's default time zone and appends the teacher name, while getFormattedDate always
 * formats in UTC.
 */
package com.norlebex.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.norlebex.app.R
import com.midatix.zappbase.domain.model.ItemViewable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

data class AttendanceModel (
    override val id: String,
    val dateStart: Calendar?,
    val dateFinish: Calendar?,
    val teacher: String,
    val attendedDate: Calendar,
    val subject: String?,
    val isAttended: Boolean
):ItemViewable, Parcelable {

    // The teacher name is embedded as a quoted literal, so its apostrophes must be doubled
    private val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy '.' HH:mm'h' . '" + teacher.replace("'", "''") + "'")
    /**
     * Computed once, when the object is built; teacher is a constructor property, so it is already
     * set when this initializer runs.
     */
    val attendanceDateFormatted = simpleDateFormat.format(attendedDate.time)

    override val layout: Int
        get() = R.layout.item_subject

    /**
     * Attended records show the date and time with an 'h' suffix, while the others show only the
     * date.
     */
    fun getFormattedDate():String{
        val simpleDateFormat = if(isAttended){
            SimpleDateFormat("dd/MM/yyyy, HH:mm'h'")
        }else {
            SimpleDateFormat("dd/MM/yyyy")
        }
        // UTC keeps the shown time from shifting with the device's time zone.
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return simpleDateFormat.format(attendedDate.time)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(id)
        parcel.writeSerializable(dateStart)
        parcel.writeSerializable(dateFinish)
        parcel.writeString(teacher)
        parcel.writeSerializable(attendedDate)
        parcel.writeString(subject)
        // The boolean is stored as 1 or 0, and createFromParcel treats any nonzero value as true.
        parcel.writeInt(if(isAttended) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AttendanceModel> {
        override fun createFromParcel(parcel: Parcel): AttendanceModel {
            // id and teacher are asserted non-null and attendedDate is cast to a non-null
            // Calendar, so a parcel holding null in any of these fails here.
            return AttendanceModel(
                    parcel.readString()!!,
                    parcel.readSerializable() as Calendar?,
                    parcel.readSerializable() as Calendar?,
                    parcel.readString()!!,
                    parcel.readSerializable() as Calendar,
                    parcel.readString(),
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AttendanceModel?> {
            return arrayOfNulls(size)
        }
    }
}

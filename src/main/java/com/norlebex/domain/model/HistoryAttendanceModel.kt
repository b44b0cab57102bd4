/*
 * Carries attendance history totals, a current average, attendance groups and date filters with a
 * default one, and moves them through an Android Parcel. The secondary constructor reads fields in
 * exactly the order writeToParcel writes them: four strings, an int, a counted group list, a
 * counted filter list, then the default filter. Each list goes out as its size followed by its
 * elements, so nested CREATORs must read back exactly what their writeToParcel wrote.
 */
package com.norlebex.domain.model

import android.os.Parcel
import android.os.Parcelable

data class HistoryAttendanceModel (
        val totalClasses : String,
        val totalHours : String,
        val totalMissed : String,
        val totalAggregate : String,
        val attendancesCurrentAvg : Int,
        val groupsList : List<AttendanceGroupModel>,
        val filters : List<DateModel>,
        val filtersDefault : DateModel
        ) : Parcelable {

    /**
     * Each readString uses !!, so a null in one of these four slots throws here; reordering fields
     * without matching writeToParcel misreads every later field.
     */
    constructor(source: Parcel) : this(source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!, source.readInt(), source.readInt().let {ArrayList<AttendanceGroupModel>(it).apply {
        repeat(it) {
            add(AttendanceGroupModel.CREATOR.createFromParcel(source))
        }
    }}, source.readInt().let {ArrayList<DateModel>(it).apply {
        repeat(it) {
            add(DateModel.CREATOR.createFromParcel(source))
        }
    }}, DateModel.CREATOR.createFromParcel(source))

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(totalClasses)
        writeString(totalHours)
        writeString(totalMissed)
        writeString(totalAggregate)
        writeInt(attendancesCurrentAvg)
        writeInt(groupsList.size)
        groupsList.forEach{ it.writeToParcel(dest, flags) }
        writeInt(filters.size)
        filters.forEach{ it.writeToParcel(dest, flags) }
        filtersDefault.writeToParcel(dest, flags)
        // Returning Unit keeps the expression body's type matching writeToParcel.
        Unit
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistoryAttendanceModel> = object : Parcelable.Creator<HistoryAttendanceModel> {
            override fun createFromParcel(source: Parcel): HistoryAttendanceModel = HistoryAttendanceModel(source)
            override fun newArray(size: Int): Array<HistoryAttendanceModel?> = arrayOfNulls(size)
        }
    }

}

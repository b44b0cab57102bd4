/*
 * Holds an attendance average with a list of attendance entries and parcels them as the average,
 * the entry count, then each entry in order.
 */
package com.norlebex.domain.model

import android.os.Parcel
import android.os.Parcelable

data class HistorySubjectModel (
        val attendancesAvg : Int,
        val attendanceSubject : List<AttendanceModel>
        ) : Parcelable {

    /**
     * Reads in the same order writeToParcel writes, and a count of 0 gives an empty list.
     */
    constructor(source: Parcel) : this(source.readInt(), source.readInt().let {ArrayList<AttendanceModel>(it).apply {
        repeat(it) {
            add(AttendanceModel.CREATOR.createFromParcel(source))
        }
    }})

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(attendancesAvg)
        writeInt(attendanceSubject.size)
        attendanceSubject.forEach{ it.writeToParcel(dest, flags) }
        // Unit gives this expression body the required return type.
        Unit
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HistorySubjectModel> = object : Parcelable.Creator<HistorySubjectModel> {
            override fun createFromParcel(source: Parcel): HistorySubjectModel = HistorySubjectModel(source)
            override fun newArray(size: Int): Array<HistorySubjectModel?> = arrayOfNulls(size)
        }
    }

}

/*
 * Groups the theory and practice assignments of a course as two nullable lists of
 * ProfessorCourseModel, and parcels both in a fixed order with theory first.
 */
package com.norlebex.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ProfessorsAcademicCourseModel(val theory: List<ProfessorCourseModel>?,
                                         val practice: List<ProfessorCourseModel>?): Parcelable {
    // Each list is a presence flag, then its size, then its items
    constructor(parcel: Parcel) : this(
        if (parcel.readInt()==0) null else List(parcel.readInt()) { ProfessorCourseModel.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt()==0) null else List(parcel.readInt()) { ProfessorCourseModel.CREATOR.createFromParcel(parcel) }) {
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A theory list of two items writes 1, then 2, then each item's own fields. A null list
        // writes only 0, which the constructor turns back into null before it reads practice.
        if (theory==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(theory.size)
            // Items are written in list order, and the constructor's List(size) builder calls the
            // creator once per index, so the order survives the round trip.
            for (model in theory) model.writeToParcel(parcel,flags)
        }
        if (practice==null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(practice.size)
            for (model in practice) model.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfessorsAcademicCourseModel> {
        override fun createFromParcel(parcel: Parcel): ProfessorsAcademicCourseModel {
            return ProfessorsAcademicCourseModel(parcel)
        }

        override fun newArray(size: Int): Array<ProfessorsAcademicCourseModel?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Holds one course-and-group assignment of a professor, keyed by hash, and passes it between
 * Android components as a Parcelable while also feeding chooser lists through ChooserListable. The
 * parcel constructor and writeToParcel handle the fields in the same order. A 0 or 1 int flag
 * comes before each nullable nested model, so the reader knows whether to call that model's
 * creator.
 */
package com.norlebex.domain.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

data class ProfessorCourseModel(val hash: String,
                                val course: CourseModel?,
                                val group: String?,
                                val professor: ProfessorModel?,
                                val teachingType: String?): Parcelable,ChooserListable {

    /**
     * The chooser id is the hash, so two entries with an equal hash share an id.
     */
    override val id: String
        get() = hash
    val nameSurnameProfesor: String
        get() = professor?.name + " " + professor?.surname

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt()==0) null else CourseModel.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt()==0) null else ProfessorModel.CREATOR.createFromParcel(parcel),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hash)
        // A null course writes only 0 and no course fields, and the constructor reads that 0 back
        // as null.
        parcel.writeInt(if (course==null) 0 else 1)
        course?.writeToParcel(parcel,flags)
        parcel.writeString(group)
        parcel.writeInt(if (professor==null) 0 else 1)
        professor?.writeToParcel(parcel,flags)
        parcel.writeString(teachingType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Gives the same text as nameSurnameProfesor: the professor's name and surname joined by one
     * space.
     */
    override fun getString(context: Context): String {
        return professor?.name + " " + professor?.surname
    }

    override fun getSubtitle(context: Context): String? {
        // Returns null if professor is null.
        return professor?.surname
    }

    companion object CREATOR : Parcelable.Creator<ProfessorCourseModel> {
        override fun createFromParcel(parcel: Parcel): ProfessorCourseModel {
            return ProfessorCourseModel(parcel)
        }

        override fun newArray(size: Int): Array<ProfessorCourseModel?> {
            return arrayOfNulls(size)
        }
    }

}

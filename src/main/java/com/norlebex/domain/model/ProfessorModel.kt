/*
 * Holds three nullable strings for a professor and writes them to a parcel as hash, name, surname,
 * which the parcel constructor reads back in that same order. Parcel.writeString accepts null, so
 * no presence flags are needed.
 */
package com.norlebex.domain.model

import android.os.Parcel
import android.os.Parcelable

data class ProfessorModel(val hash: String?,
                          val name: String?,
                          val surname: String?): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hash)
        parcel.writeString(name)
        parcel.writeString(surname)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfessorModel> {
        override fun createFromParcel(parcel: Parcel): ProfessorModel {
            return ProfessorModel(parcel)
        }

        override fun newArray(size: Int): Array<ProfessorModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Joins name and surname with one space through a string template.
     */
    val nameSurnameProfesor: String
        get() = "$name $surname"

}

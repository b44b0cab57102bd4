/*
 * Carries a course survey's hash, type, title, start, optional finish and expiration dates, and
 * result-visibility flags, and flattens them into an Android Parcel so they can be passed between
 * components. The Parcel constructor and writeToParcel must handle the same fields in the same
 * order, and the CREATOR companion rebuilds instances through that constructor.
 */
package com.norlebex.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar

data class CourseSurveyModel(
        val hash: String,
        val type: SurveyTypeModel,
        val title: String,
        val dateStart: Calendar,
        val dateFinish: Calendar?,
        val dateExpiration: Calendar,
        val isRequired: Boolean,
        val seeResultsBeforeEnd: Boolean,
        val seeResultsAfterEnd: Boolean
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel wrote them. The type comes back from its enum name,
     * so a name that SurveyTypeModel lacks throws. Each flag is true for any nonzero int.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            SurveyTypeModel.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readSerializable() as Calendar,
            parcel.readSerializable() as Calendar?,
            parcel.readSerializable() as Calendar,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hash)
        parcel.writeString(type.name)
        parcel.writeString(title)
        parcel.writeSerializable(dateStart)
        parcel.writeSerializable(dateFinish)
        parcel.writeSerializable(dateExpiration)
        parcel.writeInt(if (isRequired) 1 else 0)
        parcel.writeInt(if (seeResultsBeforeEnd) 1 else 0)
        parcel.writeInt(if (seeResultsAfterEnd) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CourseSurveyModel> {
        override fun createFromParcel(parcel: Parcel): CourseSurveyModel {
            return CourseSurveyModel(parcel)
        }

        override fun newArray(size: Int): Array<CourseSurveyModel?> {
            return arrayOfNulls(size)
        }
    }
}

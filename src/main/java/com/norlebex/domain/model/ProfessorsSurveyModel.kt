/*
 * Pairs a professor with that professor's survey detail, so the pair can be shown as a list item
 * with the item_survey_detail layout and passed in a parcel. Parcelling writes the hash, then a
 * 0/1 flag and body for the professor, then the same for the survey. The parcel constructor reads
 * them back in that order.
 */
package com.norlebex.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.norlebex.app.R
import com.midatix.zappbase.domain.model.ItemViewable

data class ProfessorsSurveyModel(val hash: String,
                                 val professor: ProfessorModel?,
                                 val professorSurvey: SurveyDetailModel?): Parcelable, ItemViewable {
    override val layout: Int
        get() = R.layout.item_survey_detail

    /**
     * The item id comes from the survey detail, and the !! makes this throw NullPointerException
     * when professorSurvey is null.
     */
    override val id: String
        get() = professorSurvey!!.id

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt()==0) null else ProfessorModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt()==0) null else SurveyDetailModel.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hash)
        parcel.writeInt(if (professor==null) 0 else 1)
        professor?.writeToParcel(parcel,flags)
        parcel.writeInt(if (professorSurvey==null) 0 else 1)
        professorSurvey?.writeToParcel(parcel,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfessorsSurveyModel> {
        override fun createFromParcel(parcel: Parcel): ProfessorsSurveyModel {
            return ProfessorsSurveyModel(parcel)
        }

        override fun newArray(size: Int): Array<ProfessorsSurveyModel?> {
            return arrayOfNulls(size)
        }
    }
}

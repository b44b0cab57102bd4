/*
 * Represents one answer choice of a survey question with its vote count and share. It is shown as
 * a list item through ItemViewable and passed between components as a Parcelable, with the Parcel
 * constructor and writeToParcel using the same field order.
 */
package com.norlebex.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.norlebex.app.R
import com.norlebex.app.ext.toStringFormat
import com.midatix.zappbase.domain.model.ItemViewable

data class SurveyAnswerModel(
        override val id: String,
        val title: String,
        val answeredNumber: Int,
        val answeredPercent: Float
) : ItemViewable, Parcelable {
    override val layout: Int
        get() = R.layout.item_survey_question_choice

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readFloat()) {
    }

    /**
     * Maps a zero-based position to a letter, so 0 gives "A" and 2 gives "C"; positions outside 0
     * to 25 throw an index exception.
     */
    fun getAnswerLetter(position: Int): String {
        return "ABCDEFGHIJKLMNOPQRSTUVWXYZ"[position].toString()
    }

    /**
     * A null selection never matches, since id is non-null.
     */
    fun isResponse(selected: String?) = selected == id
    fun getAnswerPercentText() = "${answeredPercent.toStringFormat()}%"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeInt(answeredNumber)
        parcel.writeFloat(answeredPercent)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SurveyAnswerModel> {
        override fun createFromParcel(parcel: Parcel): SurveyAnswerModel {
            return SurveyAnswerModel(parcel)
        }

        override fun newArray(size: Int): Array<SurveyAnswerModel?> {
            return arrayOfNulls(size)
        }
    }
}

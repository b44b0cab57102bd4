/*
 * Holds a full survey, including its question list, and decides from the current time whether it
 * counts as answered and whether results may be shown. toSurveyListModel reduces it to the lighter
 * SurveyModel, dropping templateHash and questions. Parceling writes booleans as ints and the
 * optional question list as a presence flag, a count and each question's own record. The Parcel
 * constructor reads them back in the same order.
 */
package com.norlebex.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import java.util.Calendar

data class SurveyDetailModel(
        var id: String,
        var templateHash: String,
        val type: SurveyTypeModel,
        var expirationDate: Calendar?,
        val title: String?,
        var startDate: Calendar?,
        var finishDate: Calendar?,
        val isRequired: Boolean,
        val seeResultsBeforeEnd: Boolean,
        val seeResultsAfterEnd: Boolean,
        val questions: List<SurveyQuestionModel>?,
        var answeredByMe: Boolean)
    : Parcelable {

    /**
     * A null title becomes an empty string in the list model.
     */
    fun toSurveyListModel() = SurveyModel(
            id,
            type,
            expirationDate,
            title ?: "",
            startDate,
            finishDate,
            isRequired,
            seeResultsBeforeEnd,
            seeResultsAfterEnd,
            answeredByMe
    )

    /**
     * True when answeredByMe; otherwise true only once the current time is past finishDate.
     */
    fun isAnswered() = answeredByMe || Calendar.getInstance().compareTo(finishDate) > 0

    /**
     * Requires isAnswered, then picks the flag by phase: after finishDate it uses
     * seeResultsAfterEnd, before it seeResultsBeforeEnd. So an answered survey ending tomorrow
     * shows results only if seeResultsBeforeEnd is true.
     */
    fun seeResults(): Boolean {
        return isAnswered() && (Calendar.getInstance().compareTo(finishDate) > 0 && seeResultsAfterEnd ||
                Calendar.getInstance().compareTo(finishDate) < 0 && seeResultsBeforeEnd)
    }

    /**
     * Reads in writeToParcel order; the type name goes back through valueOf, and a presence int of
     * 0 yields a null question list.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            SurveyTypeModel.valueOf(parcel.readString()),
            parcel.readSerializable() as Calendar?,
            parcel.readString(),
            parcel.readSerializable() as Calendar?,
            parcel.readSerializable() as Calendar?,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                ArrayList<SurveyQuestionModel>(count).apply {
                    for (i in 0 until count) add(SurveyQuestionModel.CREATOR.createFromParcel(parcel))
                }
            },
            parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(templateHash)
        parcel.writeString(type.name)
        parcel.writeSerializable(expirationDate)
        parcel.writeString(title)
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(finishDate)
        parcel.writeInt(if (isRequired) 1 else 0)
        parcel.writeInt(if (seeResultsBeforeEnd) 1 else 0)
        parcel.writeInt(if (seeResultsAfterEnd) 1 else 0)
        // For two questions this writes 1, 2, then both question records; a null list writes only
        // 0.
        if (questions == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(questions.size)
            questions.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(if (answeredByMe) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SurveyDetailModel> {
        override fun createFromParcel(parcel: Parcel): SurveyDetailModel {
            return SurveyDetailModel(parcel)
        }

        override fun newArray(size: Int): Array<SurveyDetailModel?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one survey question with its answers and the user's own answer, and writes and reads
 * itself to a Parcel by hand. The rating helpers keep the chosen rate as a string in a LiveData,
 * and a rate counts as selected when the chosen rate is at least that rate's number. writeToParcel
 * and the Parcel constructor must read and write the fields in the same order.
 */
package com.norlebex.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.midatix.zappbase.domain.model.Idable

data class SurveyQuestionModel(
    override val id: String,
    val title: String?,
    val type: SurveyQuestionTypeModel,
    val answers: List<SurveyAnswerModel>?,
    val answeredByMe: String?,
    val answeredNumber: Int
) : Idable, Parcelable {

    fun setRateSelected(selected: MutableLiveData<String>, rate: Int) {
        selected.value = rate.toString()
    }

    fun getIsRateSelected(selected: String?, rateNumber: Int): Boolean {
        // A null or unparsable selection becomes 0, so no rate is selected; with "3", rates 1 to 3
        // are selected.
        val rate = try {
            selected?.toInt() ?: 0
        } catch (ignored: Exception) {
            0
        }
        return rate >= rateNumber
    }

    companion object CREATOR : Parcelable.Creator<SurveyQuestionModel> {
        override fun createFromParcel(parcel: Parcel): SurveyQuestionModel {
            return SurveyQuestionModel(parcel)
        }

        override fun newArray(size: Int): Array<SurveyQuestionModel?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        SurveyQuestionTypeModel.valueOf(parcel.readString()!!),
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            arrayListOf<SurveyAnswerModel>().apply {
                repeat(size) {
                    add(SurveyAnswerModel.CREATOR.createFromParcel(parcel))
                }
            }
        } else null,
        parcel.readString(),
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(type.name)
        answers.apply {
            if (this == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(size)
                forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }
        dest.writeString(answeredByMe)
        dest.writeInt(answeredNumber)
    }
}

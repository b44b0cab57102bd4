/*
 * A language entry with a code and display name that can appear in a chooser list and travel
 * through a Parcel; the code also serves as its id.
 */
package com.norlebex.domain.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

data class LanguageModel(val code: String, val name: String) : Parcelable, ChooserListable {

    override val id: String
        get() = code

    override fun getString(context: Context): String {
        return name
    }

    override fun getSubtitle(context: Context): String? {
        return null
    }

    override fun describeContents() = 0

    /**
     * Writes code then name, and createFromParcel reads them in that same order, so reordering
     * either side swaps the two fields; both reads assert non-null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(code)
        writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LanguageModel> = object : Parcelable.Creator<LanguageModel> {
            override fun createFromParcel(source: Parcel) = LanguageModel(
                    source.readString()!!,
                    source.readString()!!
            )

            override fun newArray(size: Int): Array<LanguageModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}

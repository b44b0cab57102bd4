/*
 * A headquarter that a user can pick from a chooser list, where it shows its name with no
 * subtitle. It is also parcelable, so it can be passed in a Bundle or an Intent.
 */
package com.norlebex.domain.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

data class HeadquarterModel(
    override val id: String,
    val name: String,
    val alias: String
) : Parcelable, ChooserListable {
    override fun getString(context: Context) = name

    override fun getSubtitle(context: Context) = null

    override fun describeContents() = 0

    /**
     * Writes id, name and alias in the same order that createFromParcel reads them. Changing one
     * order without the other mixes up the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(alias)
    }

    companion object CREATOR : Parcelable.Creator<HeadquarterModel> {
        override fun createFromParcel(parcel: Parcel) =
            HeadquarterModel(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<HeadquarterModel?> = arrayOfNulls(size)
    }
}

/*
 * Models a country with coordinates and a user count, offers it to choosers through
 * ChooserListable, and moves it through an Android Parcel in a fixed field order.
 */
package com.norlebex.domain.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

data class CountryModel(
        val hash: String,
        val name: String,
        val code: String,
        val lat: Double,
        val lon: Double,
        val num_users:Int
) : Parcelable , ChooserListable{

    /**
     * The chooser id is the hash, so two countries with the same hash share an id.
     */
    override val id: String
        get() = hash

    override fun getString(context: Context): String {
        return name
    }

    /**
     * Countries never show a subtitle; the Nothing? return type allows only null.
     */
    override fun getSubtitle(context: Context): Nothing? {
        return null
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(hash)
        writeString(name)
        writeString(code)
        writeDouble(lat)
        writeDouble(lon)
        writeInt(num_users)
        Unit
    }

    class Creator : Parcelable.Creator<CountryModel> {
        /**
         * Reads must follow writeToParcel's order; the !! on hash, name and code throws on null.
         */
        override fun createFromParcel(parcel: Parcel): CountryModel = CountryModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt()
        )

        override fun newArray(size: Int): Array<CountryModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CountryModel> = Creator()
    }
}

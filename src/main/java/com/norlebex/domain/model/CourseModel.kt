/*
 * Models a course with hash, title, code and credit count, and moves it through an Android Parcel.
 */
package com.norlebex.domain.model

import android.os.Parcel
import android.os.Parcelable

data class CourseModel(
        val hash: String,
        val title: String,
        val code: String,
        val credits: Int
) : Parcelable {

    override fun describeContents() = 0

    /**
     * This field order is the wire format, and createFromParcel reads in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(hash)
        writeString(title)
        writeString(code)
        writeInt(credits)
        Unit
    }

    class Creator : Parcelable.Creator<CourseModel> {
        /**
         * The !! calls throw if hash, title or code came back null; credits is read as a plain
         * int.
         */
        override fun createFromParcel(parcel: Parcel): CourseModel = CourseModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
        )

        override fun newArray(size: Int): Array<CourseModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseModel> = Creator()
    }
}

/*
 * Holds a student profile's optional text fields, social links and three nullable flags, and makes
 * it Parcelable so it can pass between Android components. writeToParcel and the Parcel
 * constructor must keep the same order: fourteen strings, then three flags. Each flag is written
 * as a presence int, followed by a value int when it is present. CREATOR rebuilds instances
 * through the Parcel constructor, so any field added or reordered must change both sides together.
 */
package com.norlebex.domain.model

import android.os.Parcel
import android.os.Parcelable

data class StudentDataModel(
    val profileType: String?,
    val currentJob: String?,
    val currentCompany: String?,
    val formation: String?,
    val graduationYear: String?,
    val linkedInUrl: String?,
    val behanceUrl: String?,
    val twitterUrl: String?,
    val instagramUrl: String?,
    val facebookUrl: String?,
    val otherUrl: String?,
    val content: String?,
    val fileAttach: String?,
    val fileMime: String?,
    val isReceiveJobs: Boolean?,
    val isAppearByCompany: Boolean?,
    val isAppearByUser: Boolean?
): Parcelable {

    /**
     * True when at least one of the six link fields has text; null and empty both count as
     * missing.
     */
    fun hasUrls() = !linkedInUrl.isNullOrEmpty() || !behanceUrl.isNullOrEmpty() || !twitterUrl.isNullOrEmpty() || !instagramUrl.isNullOrEmpty() || !facebookUrl.isNullOrEmpty() || !otherUrl.isNullOrEmpty()

    /**
     * Reads fields back in exactly the order writeToParcel writes them, because Kotlin evaluates
     * arguments left to right. For each flag, a leading 0 yields null without reading a second
     * int; otherwise the next int gives true for non-zero and false for zero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(profileType)
        parcel.writeString(currentJob)
        parcel.writeString(currentCompany)
        parcel.writeString(formation)
        parcel.writeString(graduationYear)
        parcel.writeString(linkedInUrl)
        parcel.writeString(behanceUrl)
        parcel.writeString(twitterUrl)
        parcel.writeString(instagramUrl)
        parcel.writeString(facebookUrl)
        parcel.writeString(otherUrl)
        parcel.writeString(content)
        parcel.writeString(fileAttach)
        parcel.writeString(fileMime)
        // A null flag takes one int (0), and a set flag takes two (1, then 1 or 0). For example,
        // false writes 1,0 and reads back as false, not null.
        if (isReceiveJobs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isReceiveJobs) 1 else 0)
        }
        if (isAppearByCompany == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAppearByCompany) 1 else 0)
        }
        if (isAppearByUser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isAppearByUser) 1 else 0)
        }
    }

    /**
     * 0 means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<StudentDataModel> {
        override fun createFromParcel(parcel: Parcel): StudentDataModel {
            return StudentDataModel(parcel)
        }

        override fun newArray(size: Int): Array<StudentDataModel?> {
            return arrayOfNulls(size)
        }
    }
}

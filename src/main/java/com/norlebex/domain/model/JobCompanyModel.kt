/*
 * Carries a company's name, optional logo and url, and writes them to an Android Parcel and back.
 */
package com.norlebex.domain.model

import android.os.Parcel
import android.os.Parcelable

data class JobCompanyModel(
    val name: String,
    val logo: String?,
    val url: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(logo)
        parcel.writeString(url)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<JobCompanyModel> {
        /**
         * Fields must be read in the order writeToParcel wrote them; name goes in non-null, so the
         * !! holds for such parcels.
         */
        override fun createFromParcel(parcel: Parcel) = JobCompanyModel(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()
        )
        override fun newArray(size: Int): Array<JobCompanyModel?> = arrayOfNulls(size)
    }
}

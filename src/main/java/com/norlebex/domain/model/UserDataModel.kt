/*
 * Holds a user's optional profile details, all nullable, written to a Parcel and read back field
 * by field. writeToParcel and Creator must keep the same field order, because a Parcel stores no
 * field names, so adding a field means changing both.
 */
package com.norlebex.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.midatix.zappbase.domain.model.CalendarDate

data class UserDataModel(
    val documentType: String?,
    val documentNumber: String?,
    val birthdate: CalendarDate?,
    val country: String?,
    val province: String?,
    val city: String?,
    val address: String?,
    val postal: String?,
    val phone: String?,
    val height: Int?,
    val weight: Int?,
    val aboutMe: String?,
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.documentType)
        dest.writeString(this.documentNumber)
        dest.writeParcelable(this.birthdate, flags)
        dest.writeString(country)
        dest.writeString(province)
        dest.writeString(city)
        dest.writeString(address)
        dest.writeString(postal)
        dest.writeString(phone)
        // Each nullable Int is written as a flag, then its value: height 180 gives 1, 180, and
        // null gives only 0.
        if (height == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(height)
        }
        if (weight == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(weight)
        }
        dest.writeString(aboutMe)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserDataModel> = Creator()
    }

    class Creator : Parcelable.Creator<UserDataModel> {

        /**
         * Arguments are evaluated left to right, so each Int flag is read before its value,
         * matching the write order.
         */
        override fun createFromParcel(parcel: Parcel): UserDataModel = UserDataModel(
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable<CalendarDate>(UserDataModel::class.java.classLoader),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<UserDataModel?> = arrayOfNulls(size)
    }
}

/*
 * Flattens a login session into an Android Parcel and rebuilds it from one. writeToParcel and
 * CREATOR.createFromParcel must use the same field order: refresh token, token, the nested user,
 * role name, payment URL, then a count-prefixed list of permission names.
 */
package com.norlebex.domain.model

import android.os.Parcel
import android.os.Parcelable

data class SessionModel(
    val refreshToken: String?,
    val token: String,
    val user: UserModel,
    val role: RoleTypeModel,
    val urlPaymentFlywire: String?,
    val permissions: List<PermissionTypeModel>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(refreshToken)
        parcel.writeString(token)
        // The user's fields are written inline with no marker, so UserModel.CREATOR must read back
        // exactly what this writes or every later field shifts.
        user.writeToParcel(parcel, flags)
        parcel.writeString(role.name)
        parcel.writeString(urlPaymentFlywire)
        // The count goes first so the reader knows how many names follow; for example, [A, B]
        // becomes 2, "A", "B".
        parcel.writeInt(permissions.size)
        permissions.forEach {
            parcel.writeString(it.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SessionModel> {
        override fun createFromParcel(parcel: Parcel): SessionModel {
            val refreshToken = parcel.readString()
            // The token is written from a non-null property, so a null here means the reads are
            // out of step with the writes.
            val accessToken = parcel.readString()!!

            val user = UserModel.CREATOR.createFromParcel(parcel)
            // The role travels by its name, and valueOf throws if no constant has that name; the
            // same holds for each permission below.
            val role = RoleTypeModel.valueOf(parcel.readString()!!)
            val urlPaymentFlywire = parcel.readString()
            val permissionsSize = parcel.readInt()
            val permissions = ArrayList<PermissionTypeModel>(permissionsSize)
            repeat(permissionsSize) {
                permissions.add(PermissionTypeModel.valueOf(parcel.readString()!!))
            }

            return SessionModel(
                refreshToken = refreshToken,
                token = accessToken,
                user = user,
                role = role,
                urlPaymentFlywire = urlPaymentFlywire,
                permissions = permissions
            )
        }

        override fun newArray(size: Int): Array<SessionModel?> {
            return arrayOfNulls(size)
        }
    }
}

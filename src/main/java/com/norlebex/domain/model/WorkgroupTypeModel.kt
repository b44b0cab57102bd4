/*
 * Lists the two workgroup visibility types, each with an id plus title and subtitle string
 * resources for a chooser, and parcels each one as its enum name. findById returns PRIVATE for any
 * id it does not match, while CREATOR uses valueOf, which throws on an unknown name.
 */
package com.norlebex.domain.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.norlebex.app.R

enum class WorkgroupTypeModel(override val id: String, val title: Int, val subtitle: Int) : ChooserListable, Parcelable {

    PUBLIC("PUBLIC", R.string.public_, R.string.public_text),
    PRIVATE("PRIVATE", R.string.private_, R.string.private_text);

    override fun getString(context: Context): String = context.getString(title)

    override fun getSubtitle(context: Context): String? = context.getString(subtitle)

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        /**
         * For example, findById("PUBLIC") gives PUBLIC, but an empty or unknown id gives PRIVATE,
         * not null.
         */
        fun findById(id: String) = values().find { it.id == id } ?: PRIVATE

        @JvmField
        val CREATOR = object : Parcelable.Creator<WorkgroupTypeModel> {
            override fun createFromParcel(parcel: Parcel): WorkgroupTypeModel {
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<WorkgroupTypeModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Lists the groups the user follows by reporting subscribedByMe as true and supplying the
 * followed-workgroups empty text, and it parcels with no state of its own.
 */
package com.norlebex.app.ui.social.groups.list

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.norlebex.app.R

class MyGroupListStrategy : GroupListStrategy {
    override val subscribedByMe: Boolean
        get() = true

    override fun getEmptyText(context: Context): String {
        return context.getString(R.string.empty_workgroups_followed)
    }

    override fun describeContents(): Int {
        return  0
    }

    /**
     * Writes a single int that createFromParcel reads back and discards, and the two must stay
     * paired so the parcel position stays aligned.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<MyGroupListStrategy> {
        override fun createFromParcel(parcel: Parcel): MyGroupListStrategy {
            parcel.readInt()
            return MyGroupListStrategy()
        }

        override fun newArray(size: Int): Array<MyGroupListStrategy?> {
            return arrayOfNulls(size)
        }
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<MyGroupListStrategy> = Creator()
    }
}

/*
 * Gives the explore group list its settings: subscribedByMe is false and the empty-state text
 * comes from a string resource. It is Parcelable, and CREATOR rebuilds it through the Parcel
 * constructor.
 */
package com.norlebex.app.ui.social.groups.list

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.norlebex.app.R

class ExploreGroupListStrategy() : GroupListStrategy {
    override val subscribedByMe = false

    override fun getEmptyText(context: Context): String = context.getString(R.string.empty_workgroups)

    /**
     * Writes one int, which the Parcel constructor reads back and discards, so the written and
     * read data stay the same size.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        parcel.readInt()
    }

    companion object CREATOR : Parcelable.Creator<ExploreGroupListStrategy> {
        override fun createFromParcel(parcel: Parcel): ExploreGroupListStrategy {
            return ExploreGroupListStrategy(parcel)
        }

        override fun newArray(size: Int): Array<ExploreGroupListStrategy?> {
            return arrayOfNulls(size)
        }
    }
}

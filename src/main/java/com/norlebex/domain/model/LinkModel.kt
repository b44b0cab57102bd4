/*
 * A link with an optional name, a required URL and a position that can travel through a Parcel.
 */
package com.norlebex.domain.model

import android.os.Parcel
import android.os.Parcelable

data class LinkModel(val name: String?, val url: String, val position: Int) : Parcelable {

    override fun describeContents() = 0

    /**
     * The write order is name, url, position, and the reads in createFromParcel must follow it;
     * only the url read asserts non-null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(name)
        writeString(url)
        writeInt(position)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinkModel> = object : Parcelable.Creator<LinkModel> {
            override fun createFromParcel(source: Parcel) = LinkModel(
                    source.readString(),
                    source.readString()!!,
                    source.readInt()
            )

            override fun newArray(size: Int): Array<LinkModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}

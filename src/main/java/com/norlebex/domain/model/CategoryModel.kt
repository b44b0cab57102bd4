/*
 * Represents a category node with an optional parent and optional children, shown in a chooser by
 * its title with no subtitle. writeToParcel writes the id and title, then a 0/1 presence flag
 * before the parent and another before the children, followed by a child count. createFromParcel
 * reads this same layout and rebuilds the parent and each child recursively.
 */
package com.norlebex.domain.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

data class CategoryModel(
    override val id: String,
    val title: String,
    val parent: CategoryModel?,
    val children: List<CategoryModel>?
): Parcelable, ChooserListable {
    override fun getString(context: Context) = title

    override fun getSubtitle(context: Context) = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(id)
        parcel.writeString(title)

        // The flag lets the reader tell a missing parent apart from one that is present.
        if (parent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parent.writeToParcel(parcel, p1)
        }

        if (children == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the children so the reader knows how many nodes to read.
            parcel.writeInt(children.size)
            children.forEach { it.writeToParcel(parcel, p1) }
        }
    }

    companion object CREATOR : Parcelable.Creator<CategoryModel> {
        override fun createFromParcel(parcel: Parcel): CategoryModel {
            val id = parcel.readString()!!
            val title = parcel.readString()!!
            // The parent is rebuilt as a new object from the parcel data, not linked back to this
            // node.
            val parent =
                if (parcel.readInt() == 0) null
                else createFromParcel(parcel)
            // Null and empty are kept distinct: flag 0 gives null, while flag 1 with a count of 0
            // gives an empty list.
            val children =
                if (parcel.readInt() == 0) null
                else mutableListOf<CategoryModel>()
            if (children != null)
                // The count is read once to form the range, and each iteration then reads one
                // child.
                for (i in 0 until parcel.readInt())
                    children.add(createFromParcel(parcel))
            return CategoryModel(id, title, parent, children)
        }

        override fun newArray(size: Int): Array<CategoryModel?> {
            return arrayOfNulls(size)
        }
    }
}

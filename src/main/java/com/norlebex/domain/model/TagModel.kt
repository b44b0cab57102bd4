/*
 * Parcelable tag for list rows and chooser lists, shown by its title alone with no subtitle.
 */
package com.norlebex.domain.model

import android.content.Context
import android.os.Parcelable
import com.norlebex.app.R
import com.midatix.zappbase.domain.model.ItemViewable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TagModel(
    override val id: String,
    val type: TagTypeModel,
    val group: String?,
    val title: String,
    val parent: String?
) : Parcelable, ItemViewable, ChooserListable {
    override val layout: Int
        get() = R.layout.item_tag

    override fun getString(context: Context): String {
        return title
    }

    /**
     * The return type Nothing? means this can only return null.
     */
    override fun getSubtitle(context: Context): Nothing? {
        return null
    }
}

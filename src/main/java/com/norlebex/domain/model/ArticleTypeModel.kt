/*
 * Lists the two article kinds, each pairing a string id with a string resource that serves as both
 * title and subtitle in chooser lists.
 */
package com.norlebex.domain.model

import android.content.Context
import android.os.Parcelable
import com.norlebex.app.R
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ArticleTypeModel(override val id: String, val title: Int) : ChooserListable, Parcelable {
    NEWS("NEWS", R.string.news_one),
    EVENT("EVENT", R.string.event);

    override fun getString(context: Context): String = context.getString(title)

    override fun getSubtitle(context: Context): String? {
        return context.getString(title)
    }

    companion object {
        fun findById(id: String): ArticleTypeModel {
            // Unknown ids fall back to NEWS instead of failing.
            return values().firstOrNull { it.id == id } ?: NEWS
        }
    }
}

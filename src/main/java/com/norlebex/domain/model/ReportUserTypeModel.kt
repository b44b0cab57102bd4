/*
 * Lists four reasons for reporting a user, with ids "1" to "4", each resolving one title resource
 * for both the chooser text and the subtitle.
 */
package com.norlebex.domain.model

import android.content.Context
import android.os.Parcelable
import androidx.annotation.StringRes
import com.norlebex.app.R
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ReportUserTypeModel(override val id: String, @StringRes val title: Int): ChooserListable, Parcelable {
    BAD_ENTRIES("1", R.string.user_report_bad_entries),
    OFFENSIVE_IMAGE("2", R.string.user_report_offensive_image),
    IMPERSONATE_IDENTITY("3", R.string.user_report_impersonate_identity),
    FALSE_ACCOUNT("4", R.string.user_report_false_account);

    override fun getSubtitle(context: Context): String? = context.getString(title)
    override fun getString(context: Context) = context.getString(title)

    companion object {
        // Scans the four entries in order; an unmatched id such as "5" yields BAD_ENTRIES, not
        // null.
        fun findById(id: String) = values().firstOrNull {
            it.id == id
        } ?: BAD_ENTRIES
    }
}

/*
 * Defines the report-or-block choices with ids "1" and "2"; the title and the subtitle both
 * resolve the same string resource.
 */
package com.norlebex.domain.model

import android.content.Context
import android.os.Parcelable
import androidx.annotation.StringRes
import com.norlebex.app.R
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ReportOrBlockType(override val id: String, @StringRes val title: Int) : ChooserListable, Parcelable {
    REPORT("1", R.string.looking_for_help_or_report_comment),
    BLOCK_USER("2", R.string.block_user);

    override fun getString(context: Context) = context.getString(title)
    override fun getSubtitle(context: Context): String? = context.getString(title)

    companion object {
        // Any id other than "1" or "2" yields REPORT, never null.
        fun findById(id: String) = values().firstOrNull {
            it.id == id
        } ?: REPORT
    }
}

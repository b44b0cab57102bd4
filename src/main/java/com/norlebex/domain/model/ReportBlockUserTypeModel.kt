/*
 * Lists report and block as chooser options, each with a string id and a title resource that the
 * Context resolves for both display methods.
 */
package com.norlebex.domain.model

import android.content.Context
import android.os.Parcelable
import androidx.annotation.StringRes
import com.norlebex.app.R
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ReportBlockUserTypeModel(override val id: String, @StringRes val title: Int) : ChooserListable, Parcelable {
    REPORT("1", R.string.user_report),
    BLOCK("2", R.string.user_block);

    override fun getSubtitle(context: Context): String? = context.getString(title)
    override fun getString(context: Context) = context.getString(title)

    companion object {
        // An unmatched id such as "3" returns REPORT instead of null.
        fun findById(id: String) = values().firstOrNull {
            it.id == id
        } ?: REPORT
    }
}

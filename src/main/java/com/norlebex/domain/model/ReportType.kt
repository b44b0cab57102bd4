/*
 * Lists ten report reasons keyed by the ids "1" to "10". Each reason is shown in a chooser through
 * its title resource, which serves as both the main text and the subtitle.
 */
package com.norlebex.domain.model

import android.content.Context
import android.os.Parcelable
import androidx.annotation.StringRes
import com.norlebex.app.R
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ReportType(override val id: String, @StringRes val title: Int) : ChooserListable, Parcelable {
    NUDES("1", R.string.nudes),
    VIOLENCE("2", R.string.violence),
    BULLYING("3", R.string.bullying),
    SUICIDE_OR_INJURING("4", R.string.suicide_injuring),
    FAKE_INFORMATION("5", R.string.fake_information),
    SPAM("6", R.string.spam),
    UNAUTHORIZED_SELLING("7", R.string.unauthorized_selling),
    HATE_SPEECH("8", R.string.hate_speeching),
    TERRORISM("9", R.string.terrorism),
    OTHERS("10", R.string.others);

    override fun getString(context: Context) = context.getString(title)
    override fun getSubtitle(context: Context): String? = context.getString(title)

    companion object {
        // Ids are matched as exact strings, so "01" or "11" finds no entry and returns NUDES, the
        // first reason.
        fun findById(id: String) = values().firstOrNull {
            it.id == id
        } ?: NUDES
    }
}

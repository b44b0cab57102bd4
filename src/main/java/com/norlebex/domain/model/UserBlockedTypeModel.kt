/*
 * Lists two user actions, report and block, that a chooser list can show, each with a string
 * resource title and no subtitle.
 */
package com.norlebex.domain.model

import android.content.Context
import com.norlebex.app.R

enum class UserBlockedTypeModel(override val id: String, val title: Int): ChooserListable {

    REPORT("REPORT", R.string.user_report),
    BLOCK("BLOCK", R.string.user_block);

    override fun getString(context: Context): String = context.getString(title)

    override fun getSubtitle(context: Context): String? = null

    companion object {

        /**
         * Any unknown id, such as "MUTE", falls back to REPORT.
         */
        fun findById(id: String) : UserBlockedTypeModel = values().firstOrNull { it.id == id } ?: REPORT
    }
}

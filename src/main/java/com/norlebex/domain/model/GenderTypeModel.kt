/*
 * Genders a user can choose from a chooser list, each with the id the server uses and a string
 * resource for its title.
 */
package com.norlebex.domain.model

import android.content.Context
import com.norlebex.app.R

enum class GenderTypeModel(override val id: String, val title: Int) : ChooserListable {
    MALE("MALE", R.string.gender_male),
    FEMALE("FEMALE", R.string.gender_female),
    NONE("NONE", R.string.gender_none),
    NON_BINARY("NON_BINARY", R.string.gender_non_binary);

    override fun getString(context: Context): String = context.getString(title)

    override fun getSubtitle(context: Context): String? = null

    companion object {
        /**
         * An unknown or null id falls back to NONE, so a missing gender reads as none.
         */
        fun findById(id: String?) = values().firstOrNull { it.id == id } ?: NONE
    }
}

/*
 * Enumerates job contract types, each pairing a string id with a string resource that
 * ChooserListable callers resolve through a Context; getById turns an id back into a constant.
 */
package com.norlebex.domain.model

import android.content.Context
import com.norlebex.app.R

enum class JobContractTypeModel(override val id: String, val title: Int)
: ChooserListable {

    INDEFINITE("INDEFINITE", R.string.indefinite),
    TEMPORAL("TEMPORAL", R.string.temporal),
    FREELANCE("FREELANCE", R.string.freelance),
    INTERNSHIP("INTERNSHIP", R.string.internships),
    PROJECT("PROJECT", R.string.project);

    /**
     * title holds a resource id, turned into text only here.
     */
    override fun getString(context: Context): String = context.getString(title)

    override fun getSubtitle(context: Context): String? = null

    companion object {
        // Unknown ids fall back to INDEFINITE
        fun getById(id: String): JobContractTypeModel =
                values().firstOrNull { it.id == id } ?: INDEFINITE
    }
}

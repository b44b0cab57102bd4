/*
 * Pairs each of three status ids with a string resource used for its display title.
 */
package com.norlebex.domain.model

import android.content.Context
import com.norlebex.app.R

enum class StatusTypeModel(val id: String, val title: Int) {
    PENDING("PENDING", R.string.pending),
    ACCEPTED("ACCEPTED", R.string.accepted),
    CANCELLED("CANCELLED", R.string.cancelled);

    fun getTitle(context: Context): String = context.getString(title)

    companion object {
        // Returns the constant whose id matches exactly, or null for a null or unknown id.
        fun findById(id: String?) = values().firstOrNull {
            it.id == id
        }

    }

}

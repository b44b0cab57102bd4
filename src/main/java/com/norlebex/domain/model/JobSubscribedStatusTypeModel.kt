/*
 * Lists the subscription states of a job, each with an id string, a label resource and a color
 * resource. getString maps each constant to the same string resources held in title. getById looks
 * up a constant by its id and returns null when no constant matches.
 */
package com.norlebex.domain.model

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.norlebex.app.R
import com.midatix.zappbase.domain.model.Listable

enum class JobSubscribedStatusTypeModel(override val id: String, @StringRes val title: Int, @ColorRes val color: Int) : Listable {
    ACCEPTED("ACCEPTED", R.string.accepted_gender, R.color.color7),
    PENDING("PENDING", R.string.pending, R.color.color5),
    CANCELLED("CANCELLED", R.string.discarded, R.color.color6);

    /**
     * Turns the color resource into a color value through the context.
     */
    fun getColor(context: Context) = context.getColor(color)

    override fun getString(context: Context): String {
        val stringRes = when (this) {
            ACCEPTED -> R.string.accepted_gender
            PENDING -> R.string.pending
            CANCELLED -> R.string.discarded
        }
        return context.getString(stringRes)
    }

    companion object {
        /**
         * Does a linear search over all constants, comparing id exactly, case included.
         */
        fun getById(id: String): JobSubscribedStatusTypeModel? {
            JobSubscribedStatusTypeModel.values().forEach {
                if (it.id == id) {
                    return it
                }
            }
            return null
        }
    }
}

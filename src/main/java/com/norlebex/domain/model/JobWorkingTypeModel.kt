/*
 * Lists the working-time types of a job, each with an id string and a label resource. getById maps
 * an id back to its constant.
 */
package com.norlebex.domain.model

import android.content.Context
import androidx.annotation.StringRes
import com.norlebex.app.R
import com.midatix.zappbase.domain.model.Listable

enum class JobWorkingTypeModel(override val id: String, @StringRes val title: Int) : Listable {
    PART_TIME("PART-TIME", R.string.part_time),
    FULL_TIME("FULL-TIME", R.string.full_time);

    override fun getString(context: Context): String {
        return context.getString(title)
    }

    companion object {
        /**
         * An unknown id falls back to PART_TIME rather than null. For example, "FULL_TIME" with an
         * underscore does not match "FULL-TIME", so it returns PART_TIME.
         */
        fun getById(id: String): JobWorkingTypeModel {
            JobWorkingTypeModel.values().forEach {
                if (it.id == id) {
                    return it
                }
            }
            return PART_TIME
        }
    }
}

/*
 * One subject's grade as a list item, keyed by the subject name and drawn with item_grade.
 */
package com.norlebex.domain.model

import com.norlebex.app.R
import com.midatix.zappbase.domain.model.ItemViewable

data class GradeModel(
    val subjectName: String,
    val grade: Double
) : ItemViewable {
    override val id: String
        get() = subjectName

    override val layout: Int
        get() = R.layout.item_grade
}

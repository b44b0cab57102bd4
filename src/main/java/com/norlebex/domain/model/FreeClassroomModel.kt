/*
 * A free classroom shown as a list item; its room serves as the item id, and it is drawn with
 * item_free_classroom.
 */
package com.norlebex.domain.model

import com.norlebex.app.R
import com.midatix.zappbase.domain.model.ItemViewable
import java.util.Calendar

data class FreeClassroomModel(
    val name: String,
    val room: String,
    val isOccupied: Boolean,
    val start: Calendar,
    val end: Calendar
) : ItemViewable {
    override val id: String
        get() = room

    override val layout: Int
        get() = R.layout.item_free_classroom
}

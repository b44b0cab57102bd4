/*
 * Wraps an activity type as a selector list row, using its typeId as id and the hash of that id as
 * listId.
 */
package com.norlebex.domain.model

import com.norlebex.app.R

class SportsSelectorItemModel(val sport: ActivityTypeModel) : SportsActivityListItem {

    override val id: String = sport.typeId

    override val listId: Long = id.hashCode().toLong()

    override val layout: Int
        get() = R.layout.item_activity_selector_item
}

/*
 * Header row carrying a points total; its constant id gives every instance the same listId.
 */
package com.norlebex.domain.model

import com.norlebex.app.R

class TotalPointsHeaderModel(val points: Int = 0) : SportsActivityListItem {
    override val id = "total_points_header"

    override val listId: Long = id.hashCode().toLong()

    override val layout: Int
        get() = R.layout.item_activity_list_header
}

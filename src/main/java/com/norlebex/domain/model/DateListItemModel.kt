/*
 * Wraps a Calendar as a sports-activity list entry keyed by its epoch millis, with a label built
 * by parseFormalDayMonth and the date row layout.
 */
package com.norlebex.domain.model

import com.norlebex.app.R
import com.norlebex.app.ext.parseFormalDayMonth
import java.util.Calendar

class DateListItemModel(val calendar: Calendar): SportsActivityListItem {
    override val listId: Long = calendar.timeInMillis
    override val id: String = listId.hashCode().toString()
    val label = parseFormalDayMonth(calendar)
    override val layout: Int = R.layout.item_date_list
}

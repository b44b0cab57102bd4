/*
 * Holds one news item or event as a list row and turns its start date and optional finish date
 * into display text for two screens. Both date getters choose one of three layouts: no finish
 * date, a finish on the same day (checked with isSingleDate), or a span across days.
 */
package com.norlebex.domain.model

import com.norlebex.app.R
import com.norlebex.app.ext.isSingleDate
import com.norlebex.app.ext.parseFormalDayMonth
import com.norlebex.app.ext.parseFormalDayMonthYear
import com.norlebex.app.ext.parseHour
import com.midatix.zappbase.domain.model.ItemViewable
import java.util.Calendar

data class ArticleModel(
    override val id: String,
    val type: ArticleTypeModel,
    val startDate: Calendar,
    val finishDate: Calendar?,
    val title: String,
    val slug: String,
    val image: String?,
    val isFeatured: Boolean,
    val allowSave: Boolean,
    val allowSubscribe: Boolean,
    val maxSubscribers: Int,
    val totalSubscribers: Int,
    val hasPrice: Boolean,
    val unitPrice: Float,
    val savedByMe: Boolean,
    val subscribedByMe: Boolean,
) : ItemViewable {
    /**
     * Computed on each read, so it follows the current counts; for example, maxSubscribers 20 and
     * totalSubscribers 5 give 15.
     */
    val availablePlaces
        get() = maxSubscribers - totalSubscribers

    /**
     * These mutable fields sit outside the constructor, so the data class's equals, hashCode and
     * copy ignore them.
     */
    var isEmpty = false
    var position = 0

    override val layout
        get() = R.layout.item_schedule_list

    val homeNewDate: String
        get() {
            return if (finishDate == null) {
                "${startDate.parseFormalDayMonth()}, ${startDate.parseHour()}"
            } else if (startDate.isSingleDate(finishDate)) {
                "${startDate.parseFormalDayMonth()}, ${startDate.parseHour()}-${finishDate.parseHour()}"
            } else {
                "${startDate.parseFormalDayMonth()}, ${startDate.parseHour()}-${finishDate.parseFormalDayMonth()}, ${finishDate.parseHour()}h"
            }
        }

    val scheduleDate: String
        get() {
            // Unlike homeNewDate, this puts the year and a line break before the hours, and for a
            // span over several days it shows only the start hour.
            return if (finishDate == null) {
                "${startDate.parseFormalDayMonthYear()}\n${startDate.parseHour()}h"
            } else if (startDate.isSingleDate(finishDate)) {
                "${startDate.parseFormalDayMonthYear()}\n" +
                        "${startDate.parseHour()}h - ${finishDate.parseHour()}h"
            } else {
                "${startDate.parseFormalDayMonthYear()} - ${finishDate.parseFormalDayMonthYear()}\n" +
                        "${startDate.parseHour()}h"
            }
        }
}

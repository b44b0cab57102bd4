/*
 * Holds one survey for a list row: it names its row layout, formats its start and finish dates as
 * a range, and decides whether the survey counts as answered.
 */
package com.norlebex.domain.model

import com.norlebex.app.R
import com.norlebex.app.ext.parseFormalDayMonthYear
import com.midatix.zappbase.domain.model.ItemViewable
import java.util.Calendar

class SurveyModel(
    override val id: String,
    val type: SurveyTypeModel,
    val expirationDate: Calendar?,
    val title: String,
    val startDate: Calendar?,
    val finishDate: Calendar?,
    val isRequired: Boolean,
    val seeResultsBeforeEnd: Boolean,
    val seeResultsAfterEnd: Boolean,
    val answeredByMe: Boolean
) : ItemViewable {
    override val layout: Int
        get() = R.layout.item_survey

    val date: String
        get() = "${startDate.parseFormalDayMonthYear()} - ${finishDate.parseFormalDayMonthYear()}"

    fun isAnswered(): Boolean {
        // Also counts as answered once the current time is past finishDate, even if the user never
        // answered.
        return answeredByMe || Calendar.getInstance() > finishDate
    }

    /**
     * Same range as date, but joined by an em dash.
     */
    val dateEina: String
        get() = "${startDate.parseFormalDayMonthYear()} — ${finishDate.parseFormalDayMonthYear()}"
}

/*
 * Maps each survey question type id to the row layout used to show it; findById falls back to
 * SELECT for any unknown id.
 */
package com.norlebex.domain.model

import androidx.annotation.LayoutRes
import com.norlebex.app.R

enum class SurveyQuestionTypeModel(
    val id: String,
    @LayoutRes val layout: Int
) {
    SELECT("SELECT", R.layout.item_survey_question_multichoice),
    TEXT("TEXT", R.layout.item_survey_question_text),
    RATING("RATING", R.layout.item_survey_question_rate);

    companion object {
        fun findById(id: String): SurveyQuestionTypeModel {
            return values().firstOrNull { it.id == id } ?: SELECT
        }
    }
}

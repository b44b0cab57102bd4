/*
 * Describes a course survey read from JSON, with its type and title, its start, finish and
 * expiration dates, and flags for whether it is required and when results may be seen.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * Of the three dates, only dateFinish is nullable, and type is a plain String, so it accepts any
 * value the JSON carries.
 */
data class CourseSurveyEntity(
        @SerializedName("hash")
        val hash: String,
        @SerializedName("type")
        val type: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("date_start")
        val dateStart: Calendar,
        @SerializedName("date_finish")
        val dateFinish: Calendar?,
        @SerializedName("date_expiration")
        val dateExpiration: Calendar,
        @SerializedName("is_required")
        val isRequired: Boolean,
        @SerializedName("see_results_before_end")
        val seeResultsBeforeEnd: Boolean,
        @SerializedName("see_results_after_end")
        val seeResultsAfterEnd: Boolean
)

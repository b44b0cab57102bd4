package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * A survey as the list gives it: SurveyDetailEntity without its questions.
 */
data class SurveyEntity(
    @SerializedName("hash") val hash: String,
    @SerializedName("type") val type: String,
    @SerializedName("date_expiration") val expirationDate: Calendar?,
    @SerializedName("title") val title: String,
    @SerializedName("date_start") val startDate: Calendar?,
    @SerializedName("date_finish") val finishDate: Calendar?,
    @SerializedName("is_required") val isRequired: Boolean,
    @SerializedName("see_results_before_end") val seeResultsBeforeEnd: Boolean,
    @SerializedName("see_results_after_end") val seeResultsAfterEnd: Boolean,
    @SerializedName("answered_by_me") val answeredByMe: Boolean
)

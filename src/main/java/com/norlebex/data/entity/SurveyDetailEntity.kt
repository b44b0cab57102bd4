/*
 * Gson-mapped survey detail holding identity, type, title, validity dates, required flag,
 * result-visibility rules, optional questions and whether the current user has answered.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * Results visibility uses two independent flags, so results can be shown before the end, after it,
 * both or neither.
 */
data class SurveyDetailEntity (
@SerializedName("hash") val hash: String,
@SerializedName("template_hash") val templateHash: String?,
@SerializedName("type") val type: String,
@SerializedName("date_expiration") val expirationDate: Calendar?,
@SerializedName("title")  val title: String?,
@SerializedName("date_start") val startDate: Calendar?,
@SerializedName("date_finish") val finishDate: Calendar?,
@SerializedName("is_required") val isRequired: Boolean,
@SerializedName("see_results_before_end") val seeResultsBeforeEnd: Boolean,
@SerializedName("see_results_after_end") val seeResultsAfterEnd: Boolean,
@SerializedName("questions") val questions: List<SurveyQuestionEntity>?,
@SerializedName("answered_by_me") val answeredByMe: Boolean )

package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName

/**
 * type is SELECT, TEXT or RATING; answeredByMe is my answer, if any.
 */
data class SurveyQuestionEntity(
    @SerializedName("hash") val hash: String,
    @SerializedName("title") val title: String?,
    @SerializedName("type") val type: String,
    @SerializedName("answers") val answers: List<SurveyAnswerEntity>?,
    @SerializedName("answered_by_me") val answeredByMe: String?,
    @SerializedName("num_answered") val answeredNumber: Int
)

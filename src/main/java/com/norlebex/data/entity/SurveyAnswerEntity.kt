/*
 * Gson-mapped tally for one survey answer option: its hash, optional title, how many people chose
 * it and what percentage.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName

data class SurveyAnswerEntity (
    @SerializedName("hash") val hash: String,
    @SerializedName("title") val title: String?,
    @SerializedName("num_answered") val answeredNumber: Int,
    @SerializedName("percent_answered") val answeredPercent: Float
)

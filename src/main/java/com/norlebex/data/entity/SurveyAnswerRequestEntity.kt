/*
 * Request body pairing an answer hash with its submitted value.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName

class SurveyAnswerRequestEntity (
        @SerializedName("hash") val hash: String,
        @SerializedName("value") val value: String
)

/*
 * Gson form pairing a professor with that professor's survey detail; either may be missing from
 * the answer.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName

data class ProfessorsSurveyEntity(
    @SerializedName("hash")
    val hash: String,
    @SerializedName("professor")
    val professor: ProfessorEntity?,
    @SerializedName("professorSurvey")
    val professorSurvey: SurveyDetailEntity?
)

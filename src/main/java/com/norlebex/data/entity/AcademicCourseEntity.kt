/*
 * Holds one course enrollment as read from JSON by Gson, with each property bound to the key named
 * in its SerializedName annotation; it pairs the course and its group with start, finish and
 * expiration dates, and with primary and secondary professors, each carrying an optional survey
 * and a flag saying whether that survey was answered.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * As a data class, equals and hashCode compare every constructor property, including the nested
 * entities and both professor lists, not just hash.
 */
data class AcademicCourseEntity(
    @SerializedName("hash")
    val hash: String,

    @SerializedName("course")
    val course: CourseEntity,

    @SerializedName("courseGroup")
    val courseGroup: String,

    @SerializedName("courseSurveyAnswered")
    val courseSurveyAnswered: Boolean,

    @SerializedName("courseSurvey")
    val courseSurvey: SurveyDetailEntity?,

    @SerializedName("date_start")
    val dateStart: Calendar,

    @SerializedName("date_finish")
    val dateFinish: Calendar?,

    @SerializedName("date_expiration")
    val dateExpiration: Calendar,

    @SerializedName("professor")
    val professor: ProfessorCourseEntity?,

    @SerializedName("professorSurvey")
    val professorSurvey: SurveyDetailEntity?,

    @SerializedName("professorSurveyAnswered")
    val professorSurveyAnswered: Boolean,

    @SerializedName("secondaryProfessor")
    val secondaryProfessor: ProfessorCourseEntity?,

    @SerializedName("secondaryProfessorSurvey")
    val secondaryProfessorSurvey: SurveyDetailEntity?,

    @SerializedName("secondaryProfessorSurveyAnswered")
    val secondaryProfessorSurveyAnswered: Boolean,

    @SerializedName("professors")
    val professors: List<ProfessorsSurveyEntity>?,

    @SerializedName("secondaryProfessors")
    val secondaryProfessors: List<ProfessorsSurveyEntity>?
)

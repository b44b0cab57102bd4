/*
 * Gson form of a course's professors, split into theory and practice lists, either of which may be
 * absent.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName

data class ProfessorsAcademicCourseEntity(
    @SerializedName("theory")
    val theory: List<ProfessorCourseEntity>?,
    @SerializedName("practice")
    val practice: List<ProfessorCourseEntity>?
)

/*
 * Ties a nested course and professor to a group and teaching type, all parsed by Gson and all
 * nullable except hash.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName

data class ProfessorCourseEntity(
    @SerializedName("hash")
    val hash: String,
    @SerializedName("course")
    val course: CourseEntity?,
    @SerializedName("group")
    val group: String?,
    @SerializedName("professor")
    val professor: ProfessorEntity?,
    @SerializedName("teachingType")
    val teachingType: String?
)

/*
 * Gson form of the home schedule: today's and tomorrow's lessons, as non-null lists.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName

data class ScheduleHomeEntity(
    @SerializedName("today")
    val todayLessons: List<LessonEntity>,
    @SerializedName("tomorrow")
    val tomorrowLessons: List<LessonEntity>
)

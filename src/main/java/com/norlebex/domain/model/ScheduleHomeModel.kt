/*
 * Groups today's and tomorrow's lessons into one value.
 */
package com.norlebex.domain.model

data class ScheduleHomeModel(
    val todayLessons: List<LessonModel>,
    val tomorrowLessons: List<LessonModel>
)

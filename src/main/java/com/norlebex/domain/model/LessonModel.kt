/*
 * One scheduled lesson with a name, start and end times, a room, and an optional teacher and
 * observations.
 */
package com.norlebex.domain.model

import android.content.Context
import com.norlebex.app.R
import java.util.Calendar

data class LessonModel(
    val name: String,
    val start: Calendar,
    val end: Calendar,
    val room: String,
    val teacher: String?,
    val observations: String?
) {

    /**
     * Passes start and end into the interval_time resource.
     */
    fun getIntervalTime(context: Context) =
        context.getString(R.string.interval_time, start, end)

}

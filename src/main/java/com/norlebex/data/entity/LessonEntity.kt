/*
 * Holds one scheduled lesson parsed from JSON, with start and end as Calendar times.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * Only teacher and observations are typed nullable.
 */
data class LessonEntity(
        @SerializedName("name") val name: String,
        @SerializedName("start") val start: Calendar,
        @SerializedName("end") val end: Calendar,
        @SerializedName("room") val room: String,
        @SerializedName("teacher") val teacher: String?,
        @SerializedName("observations") val observations: String?
)

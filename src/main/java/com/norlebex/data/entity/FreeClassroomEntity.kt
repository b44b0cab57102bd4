/*
 * Describes whether a classroom is occupied over one time span, decoded by Gson from JSON.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * The JSON key is_occupied fills isOccupied.
 */
data class FreeClassroomEntity(
    @SerializedName("room") val room: String,
    @SerializedName("name") val name: String,
    @SerializedName("is_occupied") val isOccupied: Boolean,
    @SerializedName("start") val start: Calendar,
    @SerializedName("end") val end: Calendar
)

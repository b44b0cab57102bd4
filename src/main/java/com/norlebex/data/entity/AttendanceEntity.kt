/*
 * Holds one attendance record decoded by Gson from keys that match the property names.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * The start date, finish date and subject may be null, while teacher, attended_date and isAttended
 * are declared non-null.
 */
data class AttendanceEntity(
    @SerializedName("date_start") val date_start: Calendar?,
    @SerializedName("date_finish") val date_finish: Calendar?,
    @SerializedName("teacher") val teacher: String,
    @SerializedName("attended_date") val attended_date: Calendar,
    @SerializedName("subject") val subject: String?,
    @SerializedName("is_attended") val isAttended: Boolean
)

/*
 * Holds one attendance mark with a teacher, date and flag, decoded by Gson.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * The attended_date key is read into attendanceDate here.
 */
data class AttendanceSubjectEntity(
    @SerializedName("teacher") val teacher: String,
    @SerializedName("attended_date") val attendanceDate: Calendar,
    @SerializedName("is_attended") val isAttended: Boolean
)

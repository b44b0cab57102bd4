/*
 * Pairs a subject's average attendance with its list of AttendanceEntity records.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName

data class HistorySubjectEntity(
    @SerializedName("attendances_avg") val attendanceAvg: Int,
    @SerializedName("attendances") val attendanceSubject: List<AttendanceEntity>
)

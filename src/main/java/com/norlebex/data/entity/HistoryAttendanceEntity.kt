/*
 * Carries an attendance summary parsed by Gson: integer totals and current average, a list of
 * per-group entries, and filter options with a default.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName

/**
 * filtersDefault is a separate string, and nothing here checks that it appears in filters.
 */
data class HistoryAttendanceEntity(
    @SerializedName("total_classes")
    val totalClasses: Int,

    @SerializedName("total_hours")
    val totalHours: Int,

    @SerializedName("total_missed")
    val totalMissed: Int,

    @SerializedName("total_aggregate")
    val totalAggregate: Int,

    @SerializedName("attendances_current_avg")
    val attendancesCurrentAvg: Int,

    @SerializedName("groups")
    val groupsList: List<GroupEntity>,

    @SerializedName("filters")
    val filters: List<String>,

    @SerializedName("filters_default")
    val filtersDefault: String,

    )

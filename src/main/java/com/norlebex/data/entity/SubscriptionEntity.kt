/*
 * Gson-mapped subscription record holding identifiers, a textual duration, optional start and end
 * dates, remaining days and status, with snake_case JSON keys mapped to camelCase properties.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName
import com.midatix.zappbase.domain.model.CalendarDate

data class SubscriptionEntity(
@SerializedName("hash") val hash: String,
@SerializedName("code") val code: String,
@SerializedName("duration") val duration: String,
@SerializedName("date_start") val startDate: CalendarDate?,
@SerializedName("date_end") val endDate: CalendarDate?,
@SerializedName("days_to_finish") val daysToFinish: Int,
@SerializedName("status") val status: String
)

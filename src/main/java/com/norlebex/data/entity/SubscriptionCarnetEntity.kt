/*
 * Gson-mapped record of a carnet's end date, which may be absent, and whether it recurs.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName
import com.midatix.zappbase.domain.model.CalendarDate

data class SubscriptionCarnetEntity (
    @SerializedName("date_end") val endDate: CalendarDate?,
    @SerializedName("is_recurrent") val isRecurrent: Boolean
)

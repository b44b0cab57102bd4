/*
 * Gson maps one JSON group object onto this, keeping its average attendance as an integer.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName

data class GroupEntity(
    @SerializedName("hash")
    val hash: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("attendances_avg")
    val attendancesAvg: Int

)

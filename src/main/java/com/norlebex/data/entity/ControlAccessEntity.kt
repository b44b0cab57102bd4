/*
 * Pairs a door token with a list of door strings read from JSON.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName

data class ControlAccessEntity(
        val doorToken: String,
        @SerializedName("doors")
        val doors: List<String>
)

/*
 * Gson-mapped link: optional name, required url, and an integer position.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName

data class LinkEntity(
    @SerializedName("name")
    val name: String?,
    @SerializedName("url")
    val url: String,
    @SerializedName("position")
    val position: Int
)

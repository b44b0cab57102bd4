package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName

/**
 * type is a TagTypeModel id; group sorts USER and JOB tags (area, specialty, …).
 */
data class TagEntity(
    @SerializedName("hash")
    val hash: String,
    @SerializedName("type")
    val type: String?,
    @SerializedName("group")
    val group: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("parent")
    val parent: String?
)

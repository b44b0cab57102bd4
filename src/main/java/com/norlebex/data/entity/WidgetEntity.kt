/*
 * Models one widget as Gson decodes it from a JSON object.
 */
package com.norlebex.data.entity

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * data is kept as an untyped JsonElement tree, so its contents are not checked during decoding.
 */
data class WidgetEntity(

    @SerializedName("name")
    val name: String,

    @SerializedName("icon")
    val icon: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("is_featured")
    val isFeatured: Boolean,

    @SerializedName("data")
    val data: JsonElement
)

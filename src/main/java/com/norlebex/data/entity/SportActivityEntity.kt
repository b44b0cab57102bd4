/*
 * Carries one sport activity as Gson reads it from JSON, with each property bound to a snake_case
 * key through @SerializedName.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Start and finish dates stay as raw strings, and only idApp is nullable; because Gson fills
 * fields by reflection, a missing key can still leave a non-null String property null.
 */
data class SportActivityEntity(
    @SerializedName("hash") val hash: String,
    @SerializedName("origin") val origin: String,
    @SerializedName("type") val type: String,
    @SerializedName("date_start") val dateStart: String,
    @SerializedName("date_finish") val dateFinish: String,
    @SerializedName("pace") val pace: Int,
    @SerializedName("steps") val steps: Int,
    @SerializedName("speed") val speed: Float,
    @SerializedName("km") val km: Float,
    @SerializedName("points") val points: Int,
    @SerializedName("time") val time: Int,
    @SerializedName("calories") val calories: Float,
    @SerializedName("min_height") val minHeight: Float,
    @SerializedName("max_height") val maxHeight: Float,
    @SerializedName("id_app") val idApp: String?
)

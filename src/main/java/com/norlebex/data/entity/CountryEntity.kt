/*
 * Describes a country read from JSON, with a position given as lat and lon and a count of its
 * users.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName

/**
 * num_users keeps the snake_case JSON key as its Kotlin name, while the other multi-word fields in
 * these entities use camelCase.
 */
data class CountryEntity(
        @SerializedName("hash")
        val hash: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("code")
        val code: String,
        @SerializedName("lat")
        val lat: Double,
        @SerializedName("lon")
        val lon: Double,
        @SerializedName("num_users")
        val num_users: Int
)

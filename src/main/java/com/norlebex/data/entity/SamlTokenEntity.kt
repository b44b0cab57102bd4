/*
 * Gson wrapper for the single token string the server answers.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName

data class SamlTokenEntity(
    @SerializedName("token")
    val token: String
)

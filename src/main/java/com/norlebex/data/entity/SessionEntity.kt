package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName

/**
 * What a login answers; also the form the session is kept in the preferences.
 */
data class SessionEntity(
    @SerializedName("refreshToken")
    val refreshToken: String?,
    @SerializedName("token")
    val token: String,
    @SerializedName("user")
    val user: UserEntity,
    @SerializedName("role")
    val role: String,
    @SerializedName("urlPaymentFlywire")
    val urlPaymentFlywire: String?,
    @SerializedName("permissions")
    val permissions: List<String>
)

/*
 * Holds one banner decoded by Gson from its JSON keys.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName

/**
 * All four fields are non-null Strings.
 */
data class BannerEntity(
    @SerializedName("hash") val hash: String,
    @SerializedName("image") val image: String,
    @SerializedName("title") val title: String,
    @SerializedName("link") val link: String,
)

/*
 * Holds headquarter details that Gson reads from the JSON keys named in each annotation.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson sets these fields by reflection, so a key missing from the JSON can still leave a non-null
 * String property null.
 */
data class HeadquarterInfoEntity(
    @SerializedName("hash")
    val hash: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("alias")
    val alias: String,

    @SerializedName("logo")
    val logo: String,

    @SerializedName("address")
    val address: String,

    @SerializedName("city")
    val city: String,

    @SerializedName("postal")
    val postal: Int,

    @SerializedName("region")
    val region: String,

    @SerializedName("country")
    val country: String,


    )

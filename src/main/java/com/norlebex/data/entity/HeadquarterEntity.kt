/*
 * Gson-mapped headquarter with hash, name and alias, all declared non-null strings.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName

data class HeadquarterEntity(
    @SerializedName("hash")
    val hash: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("alias")
    val alias: String
)

/*
 * Gson form of a user role: its hash and alias.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName

data class RoleEntity(
    @SerializedName("hash")
    val hash: String,
    @SerializedName("alias")
    val alias: String
)

/*
 * Gson-mapped language: its code and name, both declared non-null.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName

data class LanguageEntity(
    @SerializedName("code")
    val code: String,
    @SerializedName("name")
    val name: String
)

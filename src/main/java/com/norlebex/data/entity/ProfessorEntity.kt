/*
 * Holds a professor's hash, name and surname as Gson parses them, each field nullable.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName

data class ProfessorEntity(
    @SerializedName("hash")
    val hash: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("surname")
    val surname: String?
)

/*
 * Holds a named grade value read from JSON through Gson field names.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName

data class GradeEntity(
    @SerializedName("name") val name : String,
    @SerializedName("grade") val grade : Double
)

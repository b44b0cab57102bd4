/*
 * Holds an image's file reference with an optional name.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName

data class ImageEntity(
    @SerializedName("name") val name: String?,
    @SerializedName("file") val file: String

)

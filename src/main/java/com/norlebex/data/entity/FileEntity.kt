/*
 * Describes a file record that Gson decodes from JSON, in which the MIME type may be null.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * The JSON key cdate fills createDate.
 */
data class FileEntity(
    @SerializedName("hash") val hash: String,
    @SerializedName("user") val user: UserListEntity,
    @SerializedName("file") val file: String,
    @SerializedName("mime") val mime: String?,
    @SerializedName("name") val name: String,
    @SerializedName("cdate") val createDate: Calendar
)

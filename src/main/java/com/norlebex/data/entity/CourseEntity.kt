/*
 * Holds a course's hash, title, code and credit count as Gson maps them from JSON.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName

data class CourseEntity(
        @SerializedName("hash")
        val hash: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("code")
        val code: String,
        @SerializedName("credits")
        val credits: Int
)

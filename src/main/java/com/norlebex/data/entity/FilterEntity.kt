/*
 * Groups a headquarter with lists of categories and tags, decoded by Gson from one JSON object.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName

data class FilterEntity (
        @SerializedName("headquarter") val headquarter: HeadquarterEntity,
        @SerializedName("categories") val categories: List<CategoryEntity>,
        @SerializedName("tags") val tags: List<TagEntity>
)

/*
 * Holds one category decoded by Gson, nesting parent and child categories as the same type.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Both parent and children are nullable, so either key may be absent.
 */
data class CategoryEntity(
    @SerializedName("hash") val hash: String,
    @SerializedName("title") val title: String,
    @SerializedName("parent") val parent: CategoryEntity?,
    @SerializedName("children") val children: List<CategoryEntity>?,
)

/*
 * Gson form of a ranking entry: a titled points total, optionally under a parent category.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName

data class RankingEntity(
    @SerializedName("hash")
    val hash: String,
    @SerializedName("parent")
    val parent: CategoryEntity?,
    @SerializedName("title")
    val title: String,
    @SerializedName("points")
    val points: Int
)

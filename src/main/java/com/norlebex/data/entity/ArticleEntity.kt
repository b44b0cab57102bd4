/*
 * Describes one article as Gson reads it from JSON, with each property bound to its snake_case key
 * through SerializedName rather than through its Kotlin name.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * Only finishDate and image are nullable, so an article can lack an end date or a picture;
 * unitPrice is a plain Float read alongside hasPrice, and the two by-me flags sit beside the
 * shared subscriber counts.
 */
data class ArticleEntity(
    @SerializedName("hash") val hash: String,
    @SerializedName("type") val type: String,
    @SerializedName("date_start") val startDate: Calendar,
    @SerializedName("date_finish") val finishDate: Calendar?,

    @SerializedName("title") val title: String,
    @SerializedName("slug") val slug: String,

    @SerializedName("image") val image: String?,
    @SerializedName("is_featured") val isFeatured: Boolean,

    @SerializedName("allow_save") val allowSave: Boolean,
    @SerializedName("allow_subscribe") val allowSubscribe: Boolean,

    @SerializedName("max_subscribers") val maxSubscribers: Int,
    @SerializedName("total_subscribers") val totalSubscribers: Int,

    @SerializedName("has_price") val hasPrice: Boolean,
    @SerializedName("unit_price") val unitPrice: Float,

    @SerializedName("saved_by_me") val savedByMe: Boolean,
    @SerializedName("subscribed_by_me") val subscribedByMe: Boolean,
)

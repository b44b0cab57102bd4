/*
 * Holds one workgroup decoded from JSON by Gson. Each @SerializedName ties a property to its JSON
 * key, so renamed properties such as commentsNumber still read num_comments.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Only image, intro, content and subscribedStatusdByMe are nullable. The counts and flags are
 * declared as non-null Int and Boolean.
 */
data class WorkgroupEntity (
    @SerializedName("hash") val hash: String,
    @SerializedName("type") val type: String,
    @SerializedName("image") val image: String?,
    @SerializedName("title") val title: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("intro") val intro: String?,
    @SerializedName("content") val content: String?,
    @SerializedName("num_comments") val commentsNumber: Int,
    @SerializedName("num_users_subscribed") val subcribedUsersNum: Int,
    @SerializedName("subscribed_by_me") val subscribedByMe: Boolean,
    @SerializedName("subscribed_accepted_by_me") val subscribedAcceptedByMe: Boolean,
    @SerializedName("subscribed_status_by_me") val subscribedStatusdByMe: String?,
    @SerializedName("admin_by_me") val adminByMe: Boolean
)

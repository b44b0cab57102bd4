package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * deepLink holds a NotificationModel.DeepLinkType id and deepLinkItemId the item it opens.
 */
data class NotificationEntity(
    @SerializedName("hash")
    val hash: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("content")
    val content: String,
    @SerializedName("cdate")
    val cdate: Calendar,
    @SerializedName("deeplink")
    val deepLink: String,
    @SerializedName("link")
    val deepLinkItemId: String?
)

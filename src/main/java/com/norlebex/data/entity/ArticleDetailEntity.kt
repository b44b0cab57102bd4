/*
 * Holds one article's detailed record as Gson reads it from JSON. Each property is bound to its
 * wire key through @SerializedName, so Kotlin names can differ from the keys, such as date_start
 * to startDate or content_html to htmlContent.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * Callers must null-check the nullable properties: finishDate, address, the images, links and tags
 * lists, stripeSecret and flywireUrlPayment. All other properties are declared non-null. Counts
 * arrive as Int and unitPrice as Float, so a JSON price like 12.5 maps straight to 12.5f.
 */
data class ArticleDetailEntity(
    @SerializedName("hash")
    val hash: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("date_start")
    val startDate: Calendar,
    @SerializedName("date_finish")
    val finishDate: Calendar?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("content_html")
    val htmlContent: String,
    @SerializedName("allow_save")
    val allowSave: Boolean,
    @SerializedName("allow_subscribe")
    val allowSubscribe: Boolean,
    @SerializedName("max_subscribers")
    val maxSubscribers: Int,
    @SerializedName("total_subscribers")
    val totalSubscribers: Int,
    @SerializedName("has_price")
    val hasPrice: Boolean,
    @SerializedName("unit_price")
    val unitPrice: Float,
    @SerializedName("num_users_saved")
    val userSavedNumber: Int,
    @SerializedName("num_users_subscribed")
    val userSubscribedNumber: Int,
    @SerializedName("images")
    val images: List<ImageEntity>?,
    @SerializedName("links")
    val links: List<LinkEntity>?,
    @SerializedName("tags")
    val tags: List<TagEntity>?,
    @SerializedName("saved_by_me")
    val savedByMe: Boolean,
    @SerializedName("subscribed_by_me")
    val subscribedByMe: Boolean,
    @SerializedName("stripe_client_secret")
    val stripeSecret: String?,
    @SerializedName("flywire_url_payment")
    val flywireUrlPayment: String?
)

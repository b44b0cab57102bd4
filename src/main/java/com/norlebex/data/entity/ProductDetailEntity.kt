package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * The product as ProductEntity gives it, plus its content, images, variants and links.
 */
data class ProductDetailEntity(
    @SerializedName("hash")
    val hash: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("points_1")
    val points1: Int,
    @SerializedName("price_1")
    val price1: Float,
    @SerializedName("points_2")
    val points2: Int,
    @SerializedName("price_2")
    val price2: Float,
    @SerializedName("shipping_cost")
    val shippingCost: Float,
    @SerializedName("is_featured")
    val isFeatured: Boolean,
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String?,
    @SerializedName("images")
    val images: List<ImageEntity>?,
    @SerializedName("date_expiration")
    val expirationDate: Calendar?,
    @SerializedName("variants")
    val variants: List<ProductVariantEntity>?,
    @SerializedName("links")
    val links: List<LinkEntity>?,
    @SerializedName("order_voucher_code")
    val orderVoucherCode: String?,
    @SerializedName("order_status")
    val orderStatus: String?,
    @SerializedName("order_cdate")
    val orderDate: Calendar?
)

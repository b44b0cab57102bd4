/*
 * Holds an order for one product as Gson parses it, mapping JSON keys such as product_title and
 * product_voucher_code to shorter Kotlin names.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Only hash, title, points, price and shipping cost are non-null; the Stripe secret, Flywire URL,
 * variant, voucher and status may be absent.
 */
data class ProductOrderEntity(
    @SerializedName("hash")
    val hash: String,
    @SerializedName("product_title")
    val title: String,
    @SerializedName("product_variant_name")
    val variantName: String?,
    @SerializedName("points")
    val points: Int,
    @SerializedName("price")
    val price: Float,
    @SerializedName("shipping_cost")
    val shippingCost: Float,
    @SerializedName("stripe_client_secret")
    val stripeClientSecret: String?,
    @SerializedName("product_voucher_code")
    val voucherCode: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("flywire_url_payment")
    val flywireUrlPayment: String?
)

package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Summary of a checked-out cart: totals and the Stripe secret that pays them.
 */
data class CartResumeEntity(
    @SerializedName("hash")
    val hash: String,
    @SerializedName("points")
    val points: Int,
    @SerializedName("price")
    val price: Float,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("shipping_cost")
    val shippingCost: Float,
    @SerializedName("stripe_client_secret")
    val stripeClientSecret: String?,
    @SerializedName("product_title")
    val productTitle: String
)

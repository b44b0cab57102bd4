/*
 * Gson form of one cart line: a product with an optional variant, its quantity, price and points.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName

/**
 * optionPay and points may be null in the answer, while price is always present.
 */
data class ShoppingCartProductEntity(
    @SerializedName("hash")
    val hash: String,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("product")
    val product: ProductEntity,
    @SerializedName("variant")
    val variant: ProductVariantEntity?,
    @SerializedName("option_pay")
    val optionPay: Int?,
    @SerializedName("price")
    val price: Float,
    @SerializedName("points")
    val points: Int?
)

/*
 * Gson maps a cart's JSON into this class: its hash, a nullable item list, and price, points and
 * shipping cost.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName

data class ShoppingCartProductListEntity(
    @SerializedName("hash") val hash: String,
    @SerializedName("items") val items: List<ShoppingCartProductEntity>?,
    @SerializedName("price") val price: Float,
    @SerializedName("points") val points: Int,
    @SerializedName("shipping_cost") val shippingCost: Float
)

/*
 * Holds one product variant parsed by Gson: its hash, name and stock count.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName

data class ProductVariantEntity(
    @SerializedName("hash")
    val hash: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("stock")
    val stock: Int
)

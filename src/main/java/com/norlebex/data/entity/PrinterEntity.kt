/*
 * Gson form of a printer answer: balance, page total and card number, all non-null strings.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName

data class PrinterEntity(
    @SerializedName("balance")
    val balance: String,
    @SerializedName("total_page")
    val total_page: String,
    @SerializedName("card_number")
    val card_number: String
)

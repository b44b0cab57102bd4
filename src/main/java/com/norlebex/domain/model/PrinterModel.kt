/*
 * Holds printer account figures as strings; the two text getters return total_page and card_number
 * unchanged.
 */
package com.norlebex.domain.model

data class PrinterModel(
    val balance: String,
    val total_page: String,
    val card_number: String
) {

    fun getTotalPageText() = "${this.total_page}"

    fun getCardNumberText() = "${this.card_number}"

}

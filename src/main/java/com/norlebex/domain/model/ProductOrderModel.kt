/*
 * An order for a product as the app receives it: its cost in points and money, its payment
 * details, its voucher and an optional status.
 */
package com.norlebex.domain.model

data class ProductOrderModel(
    val id: String,
    val title: String,
    val variantName: String?,
    val points: Int,
    val price: Float,
    val shippingCost: Float,
    val stripeClientSecret: String?,
    val voucherCode: String?,
    val status: ProductOrderStatusTypeModel?,
    val flywireUrlPayment: String?
)

/*
 * The payment states of an order. findById returns null for any id it does not know.
 */
package com.norlebex.domain.model

enum class ProductOrderStatusTypeModel(val id: String) {
    PENDING("PENDING"),
    PAID("PAID"),
    CANCELLED("CANCELLED");

    companion object {
        fun findById(id: String?) = values().firstOrNull { it.id == id }
    }
}

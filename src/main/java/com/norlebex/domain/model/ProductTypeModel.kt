/*
 * The kinds of product. An unknown id is read as DEFAULT.
 */
package com.norlebex.domain.model

enum class ProductTypeModel(val id: String) {
    DEFAULT("DEFAULT"),
    VOUCHER("VOUCHER");

    companion object {
        fun findById(id: String) = values().firstOrNull { it.id == id } ?: DEFAULT
    }
}

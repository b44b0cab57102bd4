/*
 * Lists the custom product kinds, each carrying a string id equal to its constant's name.
 */
package com.norlebex.domain.model

enum class CustomProductTypeModel(val id: String) {
    DEFAULT("DEFAULT"),
    DEFAULT_TWO_OPTIONS("DEFAULT_TWO_OPTIONS"),
    NO_POINTS("NO_POINTS"),
    FREE("FREE"),
    VOUCHER("VOUCHER"),
}

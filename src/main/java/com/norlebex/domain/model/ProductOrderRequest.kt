/*
 * Collects the shipping fields, checks whether any of them is blank, and turns them into the JSON
 * body that is sent with the order.
 */
package com.norlebex.domain.model

import com.google.gson.JsonObject

/**
 * The shipping details of an order, edited field by field by the payment details form.
 */
data class ProductOrderRequest(
    var country: String? = null,
    var contact: String? = null,
    var address: String? = null,
    var city: String? = null,
    var region: String? = null,
    var postCode: String? = null,
    var phoneNumber: String? = null
) {
    /**
     * Returns true as soon as any one of the seven fields is null, empty or only whitespace. It
     * returns false only when all seven fields hold text.
     */
    fun areEmptyFields(): Boolean =
        listOf(country, contact, address, city, region, postCode, phoneNumber).any { it.isNullOrBlank() }

    fun mapToJsonObject() = JsonObject().apply {
        addProperty("country", country)
        addProperty("contact", contact)
        addProperty("address", address)
        addProperty("city", city)
        addProperty("region", region)
        // Two JSON keys differ from the property names: postCode is sent as postal and phoneNumber
        // is sent as phone.
        addProperty("postal", postCode)
        addProperty("phone", phoneNumber)
    }
}

package com.norlebex.data.mapper

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Custom mapper to process generic requests.
 *
 * This can extract the commons details from a response, the simple data
 * or even the response code.
 *
 */
class GenericMapper {

    fun getCommons(response: JsonElement): JsonObject? {
        val result = response.asJsonObject.get("commons")
        // A missing or JSON null "commons" comes back as Kotlin null. Any other value must be a
        // JSON object.
        return if (result == null || result.isJsonNull) null else result.asJsonObject
    }

    fun getData(response: JsonElement): JsonElement = response.asJsonObject.get("data")

    fun getCode(response: JsonElement): Int = response.asJsonObject.get("code").asInt
}

/*
 * Gson form of a user's personal data; every field is nullable, so a partly filled profile still
 * parses.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName
import com.midatix.zappbase.domain.model.CalendarDate

/**
 * birthdate is read as the library's CalendarDate, not a Calendar; height and weight are whole
 * numbers.
 */
data class UserDataEntity(
    @SerializedName("document_type")
    val documentType: String?,
    @SerializedName("document_number")
    val documentNumber: String?,
    @SerializedName("birthdate")
    val birthdate: CalendarDate?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("province")
    val province: String?,
    @SerializedName("city")
    val city: String?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("postal")
    val postal: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("height")
    val height: Int?,
    @SerializedName("weight")
    val weight: Int?,
    @SerializedName("about_me")
    val aboutMe: String?
)

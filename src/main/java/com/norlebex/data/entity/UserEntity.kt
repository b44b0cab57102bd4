/*
 * Holds a user profile read from JSON with Gson, where each SerializedName annotation maps a
 * snake_case or other JSON key to a Kotlin property, such as cdate to createdAt and data to
 * userData. It nests other entity types for headquarters, language, role, category, tags and
 * subscriptions.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * Being a data class, equality, hashCode and copy cover every constructor property, including the
 * lists and nested entities. Only the properties typed with a question mark are declared nullable.
 * Gson fills fields by reflection, so the non-null Kotlin types are not checked against a missing
 * JSON key.
 */
data class UserEntity(
    @SerializedName("hash") val hash: String,
    @SerializedName("headquarter") val headquarter: HeadquarterEntity,
    @SerializedName("preferred_language") val preferredLanguage: LanguageEntity,
    @SerializedName("role") val role: RoleEntity,
    @SerializedName("category") val category: CategoryEntity,
    @SerializedName("email") val email: String,
    @SerializedName("name") val name: String,
    @SerializedName("surname") val surname: String,
    @SerializedName("full_name") val fullName: String,
    @SerializedName("gender") val gender: String,
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("cover") val cover: String?,
    @SerializedName("code_alpha") val codeAlpha: String?,
    @SerializedName("code_numeric") val codeNumeric: Int,
    @SerializedName("points") val points: Int,
    @SerializedName("is_newsletter") val isNewsletter: Boolean,
    @SerializedName("is_push") val isPush: Boolean?,
    @SerializedName("is_tos_accepted") val tosAccepted: Boolean,
    @SerializedName("percentage_profile_completed") val profileCompletedPercent: Int,
    @SerializedName("data") val userData: UserDataEntity?,
    @SerializedName("student") val studentData: StudentDataEntity?,
    @SerializedName("num_friendships") val friendshipNum: Int,
    @SerializedName("num_friendships_pending") val friendshipNumPending: Int,
    @SerializedName("num_friendships_accepted") val friendshipNumAccepted: Int,
    @SerializedName("status") val status: String,
    @SerializedName("is_removed") val isRemoved: Boolean,
    @SerializedName("cdate") val createdAt: Calendar,
    @SerializedName("mdate") val modifiedAt: Calendar,
    @SerializedName("tags") val tags: List<TagEntity>,
    @SerializedName("subscriptions") val subscriptions: List<SubscriptionEntity>,
    @SerializedName("subscription") val subscription: SubscriptionCarnetEntity?,
    @SerializedName("cv") val cv: String?,
    @SerializedName("urlPaymentFlywire") val urlPaymentFlywire: String?
)

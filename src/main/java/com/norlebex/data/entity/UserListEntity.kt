/*
 * Holds one user record as Gson decodes it from a JSON object. Each Kotlin property is bound to
 * its JSON key by SerializedName, so renamed properties such as isGroupAdmin and groupStatus still
 * read is_admin and status.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Only hash and fullName are declared non-null. Every other field is nullable, including the
 * nested headquarter, category, userData, studentData, tags and role objects, so an absent key or
 * a JSON null still fits.
 */
data class UserListEntity(

    @SerializedName("hash")
    val hash: String,

    @SerializedName("headquarter")
    val headquarter: HeadquarterEntity?,

    @SerializedName("category")
    val category: CategoryEntity?,

    @SerializedName("full_name")
    val fullName: String,

    @SerializedName("avatar")
    val avatar: String?,

    @SerializedName("cover")
    val cover: String?,

    @SerializedName("friendship_by_me")
    val friendshipByMe: Boolean?,

    @SerializedName("friendship_status_pending_by_me")
    val friendshipStatusPendingByMe: Boolean?,

    @SerializedName("friendship_status_by_me")
    val friendshipStatusByMe: String?,

    @SerializedName("is_admin")
    val isGroupAdmin: Boolean?,

    @SerializedName("status")
    val groupStatus: String?,

    @SerializedName("data")
    val userData: UserDataEntity?,

    @SerializedName("student")
    val studentData: StudentDataEntity?,

    @SerializedName("tags")
    val tags: List<TagEntity>?,

    @SerializedName("num_friendships_accepted")
    val friendshipNumAccepted: Int?,

    @SerializedName("points")
    val points: Int?,

    @SerializedName("num_friendships_pending")
    val friendshipNumPending: Int?,

    @SerializedName("email")
    val email: String?,

    @SerializedName("role")
    val role: RoleEntity?
)

/*
 * Carries the unread notification count and the points total that Gson reads from JSON.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName

data class CommonsEntity(
        @SerializedName("notifications_unread")
        val unreadNotifications: Int,
        @SerializedName("points")
        val points: Int
)

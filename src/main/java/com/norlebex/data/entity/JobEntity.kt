/*
 * Holds one job listing read from JSON, with each property bound to its snake_case key through
 * SerializedName. Company data and tags nest as JobCompanyEntity and TagEntity, and the creation
 * time is held as a Calendar.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName
import com.midatix.zappbase.domain.model.CalendarDate
import java.util.Calendar

/**
 * Nullable types mark fields the JSON may omit or send as null, while hash, company, contract,
 * working, location, title, slug, cdate and both by-me flags are typed non-null.
 */
data class JobEntity(
		@SerializedName("hash") val hash: String,
		@SerializedName("company") val company: JobCompanyEntity,
		@SerializedName("contract") val contract: String,
		@SerializedName("working") val working: String,
		@SerializedName("date_incorporation") val dateIncorporation: CalendarDate?,
		@SerializedName("location") val location: String,
		@SerializedName("allow_subscribe") val allowSubscribe: Boolean?,
		@SerializedName("subscription_link") val subscriptionLink: String?,
		@SerializedName("subscription_email") val subscriptionEmail: String?,
		@SerializedName("title") val title: String,
		@SerializedName("slug") val slug: String,
		@SerializedName("workstation") val workstation: String?,
		@SerializedName("content") val content: String?,
		@SerializedName("file_attach") val fileAttach: String?,
		@SerializedName("cdate") val cdate: Calendar,
		@SerializedName("num_users_subscribed") val numUsersSubscribed: Int?,
		@SerializedName("tags") val tags: List<TagEntity>?,
		@SerializedName("subscribed_by_me") val subscribedByMe: Boolean,
		@SerializedName("subscribed_status_by_me") val subscribedStatusByMe: String?,
		@SerializedName("saved_by_me") val savedByMe: Boolean
)

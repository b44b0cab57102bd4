/*
 * Holds a student's profile as Gson maps it from JSON: job and company, education, social and web
 * links, an attached file with its MIME type, and three yes/no preferences.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key that is absent or null in the JSON comes through as null,
 * and the Boolean flags have three states instead of defaulting to false; otherUrl reads the
 * url_webpage key.
 */
data class StudentDataEntity(
    @SerializedName("profile_type") val profileType: String?,
    @SerializedName("current_job") val currentJob: String?,
    @SerializedName("current_company") val currentCompany: String?,
    @SerializedName("formation") val formation: String?,
    @SerializedName("graduation_year") val graduationYear: String?,
    @SerializedName("url_linkedin") val linkedInUrl: String?,
    @SerializedName("url_behance") val behanceUrl: String?,
    @SerializedName("url_twitter") val twitterUrl: String?,
    @SerializedName("url_instagram") val instagramUrl: String?,
    @SerializedName("url_facebook") val facebookUrl: String?,
    @SerializedName("url_webpage") val otherUrl: String?,
    @SerializedName("content") val content: String?,
    @SerializedName("file_attach") val fileAttach: String?,
    @SerializedName("file_mime") val fileMime: String?,
    @SerializedName("is_receive_jobs") val isReceiveJobs: Boolean?,
    @SerializedName("is_appear_by_company") val isAppearByCompany: Boolean?,
    @SerializedName("is_appear_by_user") val isAppearByUser: Boolean?
)

/*
 * Holds a job's company, where only the name is typed non-null.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName

data class JobCompanyEntity(
		@SerializedName("name") val name: String,
		@SerializedName("logo") val logo: String?,
		@SerializedName("url") val url: String?
)

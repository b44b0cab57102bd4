/*
 * Maps an initial JSON payload into a role string, permission names and widget entries.
 */
package com.norlebex.data.entity

import com.google.gson.annotations.SerializedName

data class InitEntity(
		@SerializedName("role") val role: String,
		@SerializedName("permissions") val permissions: List<String>,
		@SerializedName("widgets") val widgets: List<WidgetEntity>
)

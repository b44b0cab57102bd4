/*
 * Pairs a hash string with a role type, parcelable via Parcelize.
 */
package com.norlebex.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RoleModel(val hash: String, val role: RoleTypeModel) : Parcelable

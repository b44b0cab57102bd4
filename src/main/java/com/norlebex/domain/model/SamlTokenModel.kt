/*
 * Wraps a single token string so it can be passed as a Parcelable.
 */
package com.norlebex.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SamlTokenModel(val token: String) : Parcelable

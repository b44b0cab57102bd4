/*
 * Parcelable summary of a checked-out cart; only the Stripe client secret may be null.
 */
package com.norlebex.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CartResumeModel(
    val hash: String,
    val points: Int,
    val price: Float,
    val quantity: Int,
    val shippingCost: Float,
    val stripeClientSecret: String?,
    val productTitle: String
) : Parcelable

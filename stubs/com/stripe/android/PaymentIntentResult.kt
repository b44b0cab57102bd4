/*
 * Stand-in for Stripe's PaymentIntentResult (com.stripe:payments-core), replacing the served class
 * at the same name, whose constructor is internal to that library: the payment intent that the
 * billing stand-in answered (see StripeKtx.kt). Only the stand-in creates it.
 */
package com.stripe.android

import com.stripe.android.model.PaymentIntent

class PaymentIntentResult(val intent: PaymentIntent, val failureMessage: String? = null)

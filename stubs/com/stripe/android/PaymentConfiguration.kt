/*
 * Stand-in for Stripe's PaymentConfiguration (com.stripe:payments-core), replacing the served
 * class at the same name: the publishable key given to init. The billing stand-in needs no key,
 * so getInstance answers an empty key where the app never called init.
 */
package com.stripe.android

import android.content.Context

class PaymentConfiguration @JvmOverloads constructor(
    val publishableKey: String,
    val stripeAccountId: String? = null
) {
    companion object {
        private var instance: PaymentConfiguration? = null

        @JvmStatic
        @JvmOverloads
        fun init(context: Context, publishableKey: String, stripeAccountId: String? = null) {
            instance = PaymentConfiguration(publishableKey, stripeAccountId)
        }

        @JvmStatic
        fun getInstance(context: Context): PaymentConfiguration = instance ?: PaymentConfiguration("")
    }
}

/*
 * Stand-in for Stripe's coroutine extensions (StripeKtx of com.stripe:payments-core): only
 * getPaymentIntentResult, which the served library answers by asking Stripe's servers for the
 * payment. Here the answer is the billing stand-in's: the payment intent of the confirmed client
 * secret, not paid (status requires_payment_method), unless a test set
 * Stripe.answerPaidForTests.
 */
package com.stripe.android

import android.content.Intent
import com.stripe.android.model.PaymentIntent
import org.json.JSONArray
import org.json.JSONObject

suspend fun Stripe.getPaymentIntentResult(requestCode: Int, data: Intent): PaymentIntentResult {
    require(isPaymentResult(requestCode, data)) { "Not a payment result" }
    val clientSecret = data.getStringExtra(com.stripe.android.view.PaymentRelayActivity.EXTRA_CLIENT_SECRET)
        ?: confirmedClientSecret
        ?: throw IllegalStateException("No payment was confirmed")
    val intent = PaymentIntent.fromJson(
        JSONObject()
            .put("object", "payment_intent")
            .put("id", clientSecret.substringBefore("_secret_"))
            .put("client_secret", clientSecret)
            .put("payment_method_types", JSONArray().put("card"))
            .put("livemode", false)
            .put("status", if (Stripe.answerPaidForTests) "succeeded" else "requires_payment_method")
    ) ?: throw IllegalStateException("Unreadable payment intent")
    return PaymentIntentResult(intent)
}

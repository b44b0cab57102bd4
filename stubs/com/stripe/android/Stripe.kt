/*
 * Stand-in for Stripe's client (com.stripe.android.Stripe of com.stripe:payments-core, which talks
 * to Stripe's servers): Stripe is a billing service and is not rebuilt here. This class replaces
 * the served one at the same name, with only the members the app calls. Confirming a payment
 * sends nothing anywhere: it remembers the payment's client secret and returns through
 * PaymentRelayActivity, as the served client does once its server has answered. The answer is
 * always "not paid" (see getPaymentIntentResult in StripeKtx.kt); only a test may set
 * [answerPaidForTests].
 */
package com.stripe.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.annotation.VisibleForTesting
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.view.PaymentRelayActivity

class Stripe @JvmOverloads constructor(
    context: Context,
    val publishableKey: String,
    val stripeAccountId: String? = null
) {
    /** The client secret of the last payment confirmed through this client. */
    internal var confirmedClientSecret: String? = null

    @JvmOverloads
    fun confirmPayment(activity: Activity, confirmPaymentIntentParams: ConfirmPaymentIntentParams, stripeAccountId: String? = null) {
        confirmedClientSecret = confirmPaymentIntentParams.clientSecret
        activity.startActivityForResult(
            Intent(activity, PaymentRelayActivity::class.java)
                .putExtra(PaymentRelayActivity.EXTRA_CLIENT_SECRET, confirmPaymentIntentParams.clientSecret),
            PAYMENT_REQUEST_CODE
        )
    }

    fun isPaymentResult(requestCode: Int, data: Intent?): Boolean =
        requestCode == PAYMENT_REQUEST_CODE && data != null

    companion object {
        const val PAYMENT_REQUEST_CODE = 50000

        /** Set by tests only: the stand-in then answers that the payment succeeded. */
        @VisibleForTesting
        @JvmStatic
        var answerPaidForTests = false
    }
}

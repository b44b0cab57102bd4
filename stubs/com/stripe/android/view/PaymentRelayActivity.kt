/*
 * Stand-in for Stripe's PaymentRelayActivity (com.stripe:payments-core), replacing the served class
 * at the same name: the screen through which a confirmed payment returns to the activity that
 * confirmed it. It hands back the payment's client secret with RESULT_OK and closes.
 */
package com.stripe.android.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class PaymentRelayActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_OK, Intent().putExtra(EXTRA_CLIENT_SECRET, intent.getStringExtra(EXTRA_CLIENT_SECRET)))
        finish()
    }

    companion object {
        const val EXTRA_CLIENT_SECRET = "extra_client_secret"
    }
}

/*
 * Collects card details for one product purchase and confirms a Stripe payment intent with them.
 * onCreate reads the launch extras, fills the title, quantity and total labels with bold spans,
 * and hands clicks to ClickHandler. A continue click shows loading and calls confirmPayment. The
 * outcome returns through onActivityResult, which resolves the intent result in a coroutine. Only
 * a Succeeded status ends with RESULT_OK after a popup; any other status or error ends with
 * RESULT_CANCELED through showErrorPopup.
 */
package com.norlebex.app.ui.profile.widgets.market.stripe

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import androidx.lifecycle.lifecycleScope
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import com.stripe.android.getPaymentIntentResult
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.StripeIntent
import com.norlebex.app.R
import com.norlebex.app.databinding.ActivityStripePaymentBinding
import com.norlebex.app.ui.base.BaseToolbarActivity
import com.midatix.zappbase.app.ext.asSpannableFromTags
import com.midatix.zappbase.app.ext.getFontSpan
import kotlinx.coroutines.launch

class StripePaymentActivity : BaseToolbarActivity() {
    /**
     * Lazy, so the client is built on first use with a valid context; PaymentConfiguration must
     * already be initialized by then or getInstance throws.
     */
    val stripe by lazy { Stripe(this, PaymentConfiguration.getInstance(this).publishableKey) }

    private lateinit var binding: ActivityStripePaymentBinding
    var stripeSecret: String? = null
    lateinit var productTitle: String
    var price: Float = 0f
    var quantity: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(getString(R.string.payment))
        // Missing extras or a missing title stop the screen with IllegalArgumentException, while
        // the secret may stay null and price and quantity fall back to 0.
        val extras = intent.extras ?: throw IllegalArgumentException()
        stripeSecret = extras.getString(STRIPE_SECRET_EXTRA)
        productTitle = extras.getString(PRODUCT_TITLE_EXTRA) ?: throw IllegalArgumentException()
        price = extras.getFloat(PRICE_EXTRA, 0f)
        quantity = extras.getInt(QUANTITY_EXTRA, 0)

        binding = ActivityStripePaymentBinding.inflate(layoutInflater).also {
            it.title = productTitle
            // The part of the formatted string inside b tags gets the bold font span; the total
            // and the secure-payment text below use the same pattern.
            it.quantity = (getString(R.string.units_x, quantity)).asSpannableFromTags {
                addTag("b") {
                    getFontSpan(this@StripePaymentActivity, R.font.poppins_bold)
                }
            }
            it.total = (getString(R.string.total_price_x, price)).asSpannableFromTags {
                addTag("b") {
                    getFontSpan(this@StripePaymentActivity, R.font.poppins_bold)
                }
            }

            it.handler = ClickHandler()
            // Lets the binding observe lifecycle-aware data from this activity.
            it.lifecycleOwner = this
        }

        setContentView(binding.root)
        // The postal code field is hidden, so the card params carry none.
        binding.cardWidget.setShouldShowPostalCode(false)
        setBackgroundColor(R.color.color0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Clears the loading shown by onContinueClicked for every returned result, including ones
        // that are not Stripe results.
        hideLoading()

        if(stripe.isPaymentResult(requestCode, data)) {
            lifecycleScope.launch {
                // runCatching sends any exception, including one from data!!, to the failure
                // branch and the error popup.
                runCatching {
                    stripe.getPaymentIntentResult(requestCode, data!!)
                }.fold(
                    onSuccess = {
                        if (it.intent.status == StripeIntent.Status.Succeeded) {
                            // The popup cannot be dismissed by cancelling, so the result is
                            // reported only after the user acknowledges it.
                            showPopup(
                                getString(R.string.warning),
                                getString(R.string.purchase_successfully),
                                { _, _ ->
                                    setResult(RESULT_OK)
                                    finish()
                                },
                                cancelable = false
                            )
                        } else {
                            showErrorPopup()
                        }
                    },
                    onFailure = {
                        it.printStackTrace()
                        showErrorPopup()
                    }
                )
            }
        }
    }

    inner class ClickHandler {
        val stripeText: SpannableStringBuilder get() =
            (getString(R.string.stripe_secure_payment)).asSpannableFromTags {
                addTag("b") {
                    getFontSpan(this@StripePaymentActivity, R.font.poppins_bold)
                }
            }

        fun onContinueClicked() {
            // The widget gives null params while card input is incomplete or invalid, and the
            // click then does nothing and shows no loading.
            binding.cardWidget.paymentMethodCreateParams?.let {
                showLoading()
                // Confirmation can open an authentication screen, and its result comes back
                // through onActivityResult.
                stripe.confirmPayment(this@StripePaymentActivity,
                    ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(it, stripeSecret ?: ""))
            }
        }
    }

    /**
     * Also closes the screen once acknowledged, reporting that nothing was paid.
     */
    fun showErrorPopup() {
        showPopup(
            getString(R.string.error),
            getString(R.string.cant_pay),
            { _, _ ->
                setResult(RESULT_CANCELED)
                finish()
            },
            cancelable = false
        )
    }

    /**
     * No analytics title or event is reported for this screen.
     */
    override fun getAnalyticsTitle(): String? {
        return null
    }

    override fun getAnalyticsEvent(): String? {
        return null
    }

    companion object {
        const val STRIPE_SECRET_EXTRA = "STRIPE_SECRET_EXTRA"
        const val PRODUCT_TITLE_EXTRA = "PRODUCT_TITLE_EXTRA"
        const val PRICE_EXTRA = "PRICE_EXTRA"
        const val QUANTITY_EXTRA = "QUANTITY_EXTRA"

        private const val REQUEST_SHIPPING = 1241
        /**
         * The extra keys must match the ones onCreate reads, and the title must be present or
         * onCreate throws.
         */
        fun getCallingIntent(
            context: Context,
            stripeSecret: String,
            productTitle: String,
            price: Float,
            quantity: Int
        ): Intent {
            return Intent(context, StripePaymentActivity::class.java)
                .putExtra(STRIPE_SECRET_EXTRA, stripeSecret)
                .putExtra(PRODUCT_TITLE_EXTRA, productTitle)
                .putExtra(PRICE_EXTRA, price)
                .putExtra(QUANTITY_EXTRA, quantity)
        }
    }
}

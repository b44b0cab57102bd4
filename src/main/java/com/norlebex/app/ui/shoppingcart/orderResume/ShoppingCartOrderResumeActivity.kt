/*
 * Shows the summary of a checked-out cart and, when part of it is due by card, takes that payment
 * through Stripe. onCreate reads the CartResumeModel extra, fills the texts and hides the card
 * form when no client secret came with it. Tapping continue either counts the order as paid at
 * once (no secret) or starts Stripe's confirmation with the card details. Stripe hands its outcome
 * back through onActivityResult, which resolves the payment intent in a coroutine and shows either
 * the success popup or an inline error. Only the success popup sets RESULT_OK and closes the
 * screen.
 */
package com.norlebex.app.ui.shoppingcart.orderResume

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import com.stripe.android.getPaymentIntentResult
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.StripeIntent
import com.norlebex.app.R
import com.norlebex.app.databinding.ActivityShoppingCartOrderResumeBinding
import com.norlebex.app.ui.base.BaseToolbarActivity
import com.norlebex.domain.model.CartResumeModel
import com.midatix.zappbase.app.ext.asSpannableFromTags
import com.midatix.zappbase.app.ext.getFontSpan
import kotlinx.coroutines.launch
import java.text.DecimalFormat

/**
 * The resume of the order the cart became: what it holds, the shipping cost and the total, and
 * the card payment of what is left to pay (as StripePaymentActivity does for one product).
 */
class ShoppingCartOrderResumeActivity : BaseToolbarActivity() {

    companion object {
        const val CART_RESUME_EXTRA = "CART_RESUME_EXTRA"

        /**
         * Puts the model in as a Parcelable extra; onCreate reads it back under the same key and
         * closes the screen when it is missing.
         */
        fun getCallingIntent(context: Context, cartResumeModel: CartResumeModel): Intent =
            Intent(context, ShoppingCartOrderResumeActivity::class.java).putExtra(CART_RESUME_EXTRA, cartResumeModel)
    }

    /**
     * Built on first use from the publishable key of the process-wide PaymentConfiguration, which
     * must be initialised by then; the same instance starts the confirmation and reads its result.
     */
    val stripe by lazy { Stripe(this, PaymentConfiguration.getInstance(this).publishableKey) }
    private lateinit var binding: ActivityShoppingCartOrderResumeBinding
    private lateinit var cartResume: CartResumeModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra the screen finishes before inflating anything, and the return keeps
        // the rest of onCreate from touching the unset binding.
        cartResume = intent.getParcelableExtra(CART_RESUME_EXTRA) ?: run { finish(); return }
        binding = ActivityShoppingCartOrderResumeBinding.inflate(layoutInflater)
        binding.item = cartResume
        binding.handler = ClickHandler()
        binding.lifecycleOwner = this
        setContentView(binding.root)
        setTitle(getString(R.string.payment))
        setBackIcon()

        binding.tvResume.text = getString(R.string.order_resume_x, cartResume.productTitle, cartResume.quantity)
        binding.tvShippingCost.text = getString(R.string.shipping_cost_x, euros(cartResume.shippingCost)).bold()
        // The total is the cart price plus shipping: price 20 and shipping 4.5 give "24.5€".
        binding.tvTotalPayment.text = getString(R.string.order_total_resume_x, euros(cartResume.price + cartResume.shippingCost)).bold()
        binding.tvPayTarget.text = getString(R.string.stripe_secure_payment).bold()
        binding.cardWidget.setShouldShowPostalCode(false)
        // Nothing is left to pay when the order was paid with points only.
        if (cartResume.stripeClientSecret == null) {
            binding.cardWidget.visibility = View.GONE
            binding.tvPayTarget.visibility = View.GONE
        }
    }

    /**
     * Up to two decimals with trailing zeros dropped and the euro sign appended: 4.5f gives
     * "4.5€", 12f gives "12€", 3.456f gives "3.46€".
     */
    private fun euros(value: Float) = DecimalFormat("0.##").format(value) + "\u20ac"

    /**
     * Applies the bold font to the parts of the string wrapped in a b tag, so the formatted
     * resources must carry that tag around what should stand out.
     */
    private fun String.bold() = asSpannableFromTags { addTag("b") { getFontSpan(R.font.poppins_bold) } }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for every result, so the loading shown by onContinue goes away even when the result
        // is not Stripe's.
        hideLoading()
        if (stripe.isPaymentResult(requestCode, data)) {
            // getPaymentIntentResult suspends, hence the coroutine; it is tied to the activity's
            // lifecycle and ends with it.
            lifecycleScope.launch {
                // Only a Succeeded intent counts as paid; any other status and any thrown error
                // both show the inline error, leaving the card form for another try.
                runCatching { stripe.getPaymentIntentResult(requestCode, data!!) }.fold(
                    onSuccess = {
                        if (it.intent.status == StripeIntent.Status.Succeeded) showPaid()
                        else showPaymentError()
                    },
                    onFailure = {
                        it.printStackTrace()
                        showPaymentError()
                    }
                )
            }
        }
    }

    /**
     * Not cancelable, so the only way out is the button, which reports RESULT_OK to the caller and
     * closes; the no-secret path and a succeeded card payment both end here.
     */
    private fun showPaid() {
        showPopup(getString(R.string.warning), getString(R.string.purchase_successfully), { _, _ ->
            setResult(RESULT_OK)
            finish()
        }, cancelable = false)
    }

    private fun showPaymentError() {
        // Stays visible until the next confirmation attempt hides it in onContinue.
        binding.addSourceErrorContainer.visibility = View.VISIBLE
        binding.tvAddSourceError.text = getString(R.string.cant_pay)
    }

    override fun getAnalyticsEvent(): String? = null

    override fun getAnalyticsTitle(): String? = null

    inner class ClickHandler {
        fun onContinue() {
            // No client secret means nothing is due by card, so the order counts as paid straight
            // away.
            val secret = cartResume.stripeClientSecret ?: return showPaid()
            // Null while the card is incomplete or invalid: the tap then does nothing.
            binding.cardWidget.paymentMethodCreateParams?.let {
                binding.addSourceErrorContainer.visibility = View.GONE
                showLoading()
                // Hands over to Stripe's own flow, which may open its own screens; the outcome
                // arrives in onActivityResult, which also hides this loading.
                stripe.confirmPayment(this@ShoppingCartOrderResumeActivity,
                    ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(it, secret))
            }
        }
    }
}

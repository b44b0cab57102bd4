/*
 * Collects the delivery details for a product order and then starts payment for it. The product,
 * payment option, variant and quantity come from the launching intent and are stored on the view
 * model. The form is bound to the view model's order request, which is prefilled from headquarter
 * info as soon as the screen opens. On continue, the order is placed and, depending on the
 * response, the screen opens a Stripe payment screen, opens a payment web view, or finishes
 * straight away. On success it sets RESULT_OK for the caller.
 */
package com.norlebex.app.ui.profile.widgets.market.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.afollestad.inlineactivityresult.startActivityForResult
import com.norlebex.app.R
import com.norlebex.app.databinding.ActivityProductPaymentDetailsBinding
import com.norlebex.app.ui.base.BaseToolbarActivity
import com.norlebex.domain.model.ProductDetailModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProductPaymentDetailsActivity : BaseToolbarActivity() {

    /**
     * Resolved through Koin. It keeps the intent-derived order inputs across the click handler's
     * calls.
     */
    internal val viewModel: ProductPaymentDetailsViewModel by viewModel()
    private lateinit var binding: ActivityProductPaymentDetailsBinding

    companion object {
        const val PAYMENT_OPTION_EXTRA = "PAYMENT_OPTION_EXTRA"
        const val PRODUCT_EXTRA = "PRODUCT_EXTRA"
        const val QUANTITY_EXTRA = "QUANTITY_EXTRA"
        /**
         * Passed to the inline startActivityForResult call. The outcome arrives in the lambda
         * given with it, not in onActivityResult.
         */
        const val STRIPE_REQUEST_CODE = 56
        const val VARIANT_EXTRA = "VARIANT_EXTRA"

        /**
         * Quantity is stored as an Int extra, and onCreate reads it back with a default of 1. A
         * null variant is simply absent on the receiving side.
         */
        fun getCallingIntent(context: Context, product: ProductDetailModel, paymentOption: String, variant: String?, quantity: Int): Intent {
            return Intent(context, ProductPaymentDetailsActivity::class.java)
                .putExtra(PRODUCT_EXTRA, product)
                .putExtra(PAYMENT_OPTION_EXTRA, paymentOption)
                .putExtra(VARIANT_EXTRA, variant)
                .putExtra(QUANTITY_EXTRA, quantity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductPaymentDetailsBinding.inflate(layoutInflater)
        // Binding the LiveData and setting the lifecycle owner lets the later postValue from
        // headquarter info refresh the fields on screen.
        binding.orderRequest = viewModel.orderRequest
        binding.handler = ClickHandler()
        binding.lifecycleOwner = this
        setContentView(binding.root)
        setTitle(getString(R.string.address))
        setBackIcon()
        // The activity finishes if there is no extras bundle, no product or no payment option.
        // Variant is optional, and an absent quantity becomes 1.
        intent.extras?.let {
            it.getParcelable<ProductDetailModel>(PRODUCT_EXTRA)?.let {
                viewModel.productDetail = it
            } ?: finish()
            it.getString(PAYMENT_OPTION_EXTRA)?.let {
                viewModel.paymentOption = it
            } ?: finish()
            it.getString(VARIANT_EXTRA)?.let {
                viewModel.variant = it
            }
            viewModel.quantity = it.getInt(QUANTITY_EXTRA, 1)
            // The loader covers the headquarter request that prefills the address form. The
            // observer only hides it.
            showLoading()
            viewModel.getHeadquarterInfo().observe(this, getResultObjectObserver {
                hideLoading()
            })
        } ?: finish()
    }

    /**
     * This screen reports no analytics event or title.
     */
    override fun getAnalyticsEvent(): String? = null

    override fun getAnalyticsTitle(): String? = null

    inner class ClickHandler {

        /**
         * The order is sent only when the form has no empty fields and a payment option is set.
         * Otherwise the required-fields popup is shown.
         */
        fun onContinue() {
            viewModel.orderRequest.value?.let { orderRequest ->
                if (!orderRequest.areEmptyFields() && viewModel.paymentOption != null) {
                    showLoading()

                    viewModel.orderProduct(orderRequest, viewModel.paymentOption ?: "").observe(this@ProductPaymentDetailsActivity, getResultObjectObserver {
                        hideLoading()
                        // A client secret means card payment. The Stripe screen receives the
                        // secret, title, price and stored quantity, and only a successful result
                        // finishes with RESULT_OK.
                        it.stripeClientSecret?.let { clientSecret ->
                            startActivityForResult(navigator.navigateToStripePayment(clientSecret, it.title, it.price, viewModel.quantity), STRIPE_REQUEST_CODE) { success, _ ->
                                if (success) {
                                    setResult(RESULT_OK)
                                    finish()
                                }
                            }
                        }
                        // A payment URL opens in a web view titled with the payment string. As
                        // with Stripe, only success closes this screen.
                        it.flywireUrlPayment?.let { paymentUrl ->
                            startActivityForResult(navigator.navigateToWebview(getString(R.string.payment), paymentUrl, true)) { success, _ ->
                                if (success) {
                                    setResult(RESULT_OK)
                                    finish()
                                }
                            }
                        }
                        // An order with nothing left to pay is already placed.
                        if (it.stripeClientSecret == null && it.flywireUrlPayment == null) {
                            setResult(RESULT_OK)
                            finish()
                        }
                    })
                } else {
                    showPopup(getString(R.string.required_fields), getString(R.string.must_complete_required_fields))
                }
            }
        }

    }

}

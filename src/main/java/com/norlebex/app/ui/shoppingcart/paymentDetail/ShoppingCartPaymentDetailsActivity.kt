/*
 * Collects the delivery address for the whole cart and checks the cart out with it. The form is
 * bound to addressViewModel.orderRequest, which getHeadquarterInfo prefills while the loading
 * shows; viewModel, the cart's, only does the checkout. On continue an incomplete form raises a
 * popup; otherwise the checkout's result opens the order resume and this screen closes.
 */
package com.norlebex.app.ui.shoppingcart.paymentDetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norlebex.app.R
import com.norlebex.app.databinding.ActivityShoppingCartPaymentDetailsBinding
import com.norlebex.app.ui.base.BaseToolbarActivity
import com.norlebex.app.ui.profile.widgets.market.detail.ProductPaymentDetailsViewModel
import com.norlebex.app.ui.shoppingcart.ShoppingCartViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The delivery address of the whole cart, prefilled from the user's headquarter; continuing
 * checks the cart out and shows the order's resume.
 */
class ShoppingCartPaymentDetailsActivity : BaseToolbarActivity() {

    companion object {
        fun getCallingIntent(context: Context) = Intent(context, ShoppingCartPaymentDetailsActivity::class.java)
    }

    // The address form and its headquarter prefill are the product payment form's.
    internal val addressViewModel: ProductPaymentDetailsViewModel by viewModel()
    internal val viewModel: ShoppingCartViewModel by viewModel()
    private lateinit var binding: ActivityShoppingCartPaymentDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShoppingCartPaymentDetailsBinding.inflate(layoutInflater)
        binding.orderRequest = addressViewModel.orderRequest
        binding.handler = ClickHandler()
        binding.lifecycleOwner = this
        setContentView(binding.root)
        setTitle(getString(R.string.address))
        setBackIcon()
        showLoading()
        // The observer's block only hides the loading; the prefilled values reach the form through
        // orderRequest, which the binding watches with this lifecycle owner.
        addressViewModel.getHeadquarterInfo().observe(this, getResultObjectObserver { hideLoading() })
    }

    override fun getAnalyticsEvent(): String? = null

    override fun getAnalyticsTitle(): String? = null

    inner class ClickHandler {
        fun onContinue() {
            // No request yet means the form isn't ready, and the tap is ignored.
            val orderRequest = addressViewModel.orderRequest.value ?: return
            if (orderRequest.areEmptyFields()) {
                showPopup(getString(R.string.required_fields), getString(R.string.must_complete_required_fields))
                return
            }
            showLoading()
            // This screen finishes after starting the resume, so going back from the resume skips
            // the address form of a cart already checked out.
            viewModel.checkout(orderRequest).observe(this@ShoppingCartPaymentDetailsActivity, getResultObjectObserver {
                hideLoading()
                startActivity(navigator.navigateToShoppingCartOrderResume(it))
                finish()
            })
        }
    }
}

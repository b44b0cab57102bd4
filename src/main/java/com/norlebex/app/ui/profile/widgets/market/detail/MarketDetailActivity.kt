/*
 * Shows a market product received in the intent and lets it be bought or added to the cart. The
 * product is put into the view model's product LiveData, whose observer fills the views, and every
 * action reads the product back from there. The quantity and chosen variant are kept in fields,
 * and changing the variant re-clamps the quantity to its stock. Buying orders directly and then
 * hands the order to Stripe, a web payment or a final popup. A product with a shipping cost goes
 * to the payment details screen instead. A successful payment reloads the product.
 */
package com.norlebex.app.ui.profile.widgets.market.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.inlineactivityresult.startActivityForResult
import com.norlebex.app.R
import com.norlebex.app.ui.base.BaseToolbarActivity
import com.norlebex.domain.model.CustomProductTypeModel
import com.norlebex.domain.model.ProductDetailModel
import com.norlebex.domain.model.ProductOrderModel
import com.midatix.zappbase.app.ext.getBaseClickHandler
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A product of the market: its images, text and prices, a variant (size or model) where it has
 * them, and a quantity. It is bought with either payment option (a product that is shipped asks
 * for the delivery address first, then the payment) or added to the shopping cart.
 */
class MarketDetailActivity : BaseToolbarActivity() {

    companion object {
        const val PRODUCT_EXTRA = "PRODUCT_EXTRA"

        fun getCallingIntent(context: Context, product: ProductDetailModel): Intent =
            Intent(context, MarketDetailActivity::class.java).putExtra(PRODUCT_EXTRA, product)
    }

    internal val viewModel: MarketDetailViewModel by viewModel()
    /**
     * Starts at 1, the lowest quantity changeQuantity allows.
     */
    private var quantity = 1
    private var variant: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a product extra the screen closes at once and nothing below runs.
        val product = intent.getParcelableExtra<ProductDetailModel>(PRODUCT_EXTRA) ?: run { finish(); return }
        setContentView(R.layout.activity_market_detail)
        setTitle(getString(R.string.market))
        setBackIcon()

        findViewById<RecyclerView>(R.id.rvImages).apply {
            layoutManager = LinearLayoutManager(this@MarketDetailActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = ImagesAdapter(product.images?.map { it.file } ?: emptyList(), getBaseClickHandler { url ->
                navigator.navigateToImageDetail(url)?.let { startActivity(it) }
            })
        }
        findViewById<View>(R.id.btnLess).setOnClickListener { changeQuantity(-1) }
        findViewById<View>(R.id.btnMore).setOnClickListener { changeQuantity(1) }
        findViewById<View>(R.id.btnBuy).setOnClickListener { buy(mainOption()) }
        // The second button buys with the other option: 3 - 1 gives 2 and 3 - 2 gives 1.
        findViewById<View>(R.id.btnBuySecond).setOnClickListener { buy(3 - mainOption()) }
        findViewById<View>(R.id.btnAddCart).setOnClickListener { addToCart() }
        findViewById<View>(R.id.btnCart).setOnClickListener { startActivity(navigator.navigateToShoppingCart()) }
        // Each RadioButton's tag holds the variant id set in show; changeQuantity(0) then
        // re-clamps the current quantity to that variant's stock.
        findViewById<RadioGroup>(R.id.rgVariants).setOnCheckedChangeListener { group, checkedId ->
            variant = group.findViewById<View>(checkedId)?.tag as? String
            changeQuantity(0)
        }

        viewModel.product.observe(this) { show(it) }
        viewModel.product.value = product
    }

    private fun show(product: ProductDetailModel) {
        findViewById<TextView>(R.id.tvTitle).text = product.title
        findViewById<TextView>(R.id.tvPoints).text = product.getPointsString(this)
        findViewById<TextView>(R.id.tvExpiration).text = product.getExpirationDateText(this)
        findViewById<TextView>(R.id.tvContent).text = product.getContentText(this)
        findViewById<RadioGroup>(R.id.rgVariants).apply {
            // Buttons are added only while the group is empty, so showing the product again does
            // not add the variants twice. Out-of-stock variants appear but cannot be chosen.
            if (childCount == 0) product.variants?.forEach { v ->
                addView(RadioButton(context).apply {
                    id = View.generateViewId()
                    tag = v.id
                    text = v.name
                    isEnabled = v.stock > 0
                })
            }
            visibility = if (product.hasVariants()) View.VISIBLE else View.GONE
        }
        // All three order buttons follow firstOptionEnabled.
        val canOrder = product.firstOptionEnabled()
        findViewById<Button>(R.id.btnBuy).isEnabled = canOrder
        findViewById<Button>(R.id.btnBuySecond).apply {
            text = getString(R.string.buy_with_x, product.getSecondaryPointsString(this@MarketDetailActivity))
            visibility = if (product.secondOptionVisibility()) View.VISIBLE else View.GONE
            isEnabled = canOrder
        }
        findViewById<Button>(R.id.btnAddCart).isEnabled = canOrder
        changeQuantity(0)
    }

    /**
     * The payment option (1 or 2, as the server numbers them) shown first: of two options, the one
     * with fewer points, as ProductDetailModel.getPointsString shows it.
     */
    private fun mainOption(): Int = viewModel.product.value?.let {
        // Example: redeemOptions[0].first 500 and redeemOptions[1].first 300 give 2, and
        // btnBuySecond then uses 1; any other product type, or no product yet, gives 1.
        if (it.customType == CustomProductTypeModel.DEFAULT_TWO_OPTIONS && it.redeemOptions[0].first > it.redeemOptions[1].first) 2 else 1
    } ?: 1

    /** The quantity stays between one and the chosen variant's stock. */
    private fun changeQuantity(delta: Int) {
        val product = viewModel.product.value ?: return
        // With no chosen variant, or an id not found among the variants, the upper bound is 99. A
        // variant with stock 0 still allows 1 through maxOf. Example: quantity 3 with stock 3 and
        // delta +1 gives 4, which is clamped to 3.
        val stock = product.variants?.firstOrNull { it.id == variant }?.stock ?: 99
        quantity = (quantity + delta).coerceIn(1, maxOf(1, stock))
        findViewById<TextView>(R.id.tvQuantity).text = quantity.toString()
    }

    /** False, with a popup, when the product has variants and none is chosen. */
    private fun variantChosen(product: ProductDetailModel): Boolean {
        if (product.hasVariants() && variant == null) {
            showPopup(getString(R.string.warning), getString(R.string.choose_variant))
            return false
        }
        return true
    }

    private fun buy(optionNumber: Int) {
        val option = optionNumber.toString()
        val product = viewModel.product.value ?: return
        if (!variantChosen(product)) return
        // A product with a shipping cost goes to the payment details screen with the option,
        // variant and quantity instead of being ordered here; success there reloads the product.
        if (product.shippingCost > 0f) {
            startActivityForResult(navigator.navigateToProductPaymentDetails(product, option, variant, quantity)) { success, _ ->
                if (success) reload(product.id)
            }
        } else {
            showLoading()
            viewModel.orderProduct(product, option, variant, quantity).observe(this, getResultObjectObserver {
                hideLoading()
                pay(it, product.id)
            })
        }
    }

    /** Hands the placed order on to its payment, if anything is left to pay. */
    private fun pay(order: ProductOrderModel, productId: String) {
        // Stripe is tried before the web payment. An order with neither shows its voucher code
        // when there is one, otherwise the purchase message.
        when {
            order.stripeClientSecret != null ->
                startActivityForResult(navigator.navigateToStripePayment(order.stripeClientSecret, order.title, order.price, quantity)) { success, _ ->
                    if (success) reload(productId)
                }
            order.flywireUrlPayment != null ->
                startActivityForResult(navigator.navigateToWebview(getString(R.string.payment), order.flywireUrlPayment, true)) { success, _ ->
                    if (success) reload(productId)
                }
            else -> showPopup(getString(R.string.warning), order.voucherCode?.let { getString(R.string.voucher_code_x, it) }
                ?: getString(R.string.purchase_successfully))
        }
    }

    private fun reload(productId: String) {
        // The observer's action is empty; it only runs the request for the product by id.
        viewModel.getProductDetail(productId).observe(this, getResultObjectObserver { })
    }

    private fun addToCart() {
        val product = viewModel.product.value ?: return
        if (!variantChosen(product)) return
        showLoading()
        // The cart always gets the main option, the one btnBuy would use.
        viewModel.addProductCart(product, mainOption().toString(), variant, quantity).observe(this, getResultEventObserver {
            hideLoading()
            startActivity(navigator.navigateToShoppingCart())
        })
    }

    override fun getAnalyticsEvent(): String = "Market detalle"

    override fun getAnalyticsTitle(): String? = null
}

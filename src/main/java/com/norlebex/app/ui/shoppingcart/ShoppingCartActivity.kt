/*
 * Displays the user's shopping cart. It loads the cart through the view model, fills a
 * RecyclerView adapter with the cart items and renders the shipping and total lines. Each quantity
 * or delete action sends a request that returns LiveData. On a result, the activity stores the
 * returned cart in viewModel.cart, refreshes the list and rebuilds the text. The text helpers read
 * viewModel.cart, so the cart must be stored before they run. ClickHandler is bound only after the
 * first load finishes.
 */
package com.norlebex.app.ui.shoppingcart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import androidx.recyclerview.widget.LinearLayoutManager
import com.norlebex.app.R
import com.norlebex.app.databinding.ActivityShoppingCartBinding
import com.norlebex.app.ui.base.BaseToolbarActivity
import com.norlebex.domain.model.ShoppingCartProductModel
import com.midatix.zappbase.app.ext.asSpannableFromTags
import com.midatix.zappbase.app.ext.getFontSpan
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.DecimalFormat

class ShoppingCartActivity : BaseToolbarActivity() {

    //region Properties
    companion object {
        /**
         * Builds an explicit intent that callers use to open this screen.
         */
        fun getCallingIntent(context: Context) = Intent(context, ShoppingCartActivity::class.java)
    }

    /**
     * The binding is created on first access, which happens when onCreate calls setContentView.
     */
    private val binding: ActivityShoppingCartBinding by lazy {
        ActivityShoppingCartBinding.inflate(layoutInflater)
    }

    internal val viewModel: ShoppingCartViewModel by viewModel()
    /**
     * Each callback shows loading and then calls the view model. On a result, it saves the cart
     * before updating the list and text, because setTotalAndShippingText reads viewModel.cart.
     */
    private val shoppingCartAdapter = ShoppingCartAdapter(object: ShoppingCartHandler {
        override fun onLessClick(item: ShoppingCartProductModel) {
            showLoading()
            // The decremented quantity is passed as is, so an item with quantity 1 sends 0.
            viewModel.editProductCart(item.id, item.quantity - 1).observe(this@ShoppingCartActivity, getResultObjectObserver(
                    action = {
                        hideLoading()
                        viewModel.cart.value = it
                        updateAdapter(it.items ?: emptyList())
                        setTotalAndShippingText()
                    }
            ))
        }

        override fun onMoreClick(item: ShoppingCartProductModel) {
            showLoading()
            viewModel.editProductCart(item.id, item.quantity + 1).observe(this@ShoppingCartActivity, getResultObjectObserver(
                    action = {
                        hideLoading()
                        viewModel.cart.value = it
                        updateAdapter(it.items ?: emptyList())
                        setTotalAndShippingText()
                    }
            ))
        }

        // Deletion asks for confirmation first. Only the delete button runs the request, and the
        // cancel callback does nothing.
        override fun onDeleteClick(item: ShoppingCartProductModel) {
            showPopup(
                    getString(R.string.warning),
                    getString(R.string.sure_delete_cart_item),
                    { _, _ ->
                        showLoading()
                        viewModel.deleteProductCart(item.id).observe(this@ShoppingCartActivity, getResultObjectObserver(
                                action = {
                                    hideLoading()
                                    viewModel.cart.value = it
                                    updateAdapter(it.items ?: emptyList())
                                    viewModel.isEmpty().value = it.items?.isEmpty()
                                    setTotalAndShippingText()
                                }
                        ))
                    },
                    getString(R.string.delete),
                    { _, _->

                    },
                    getString(R.string.cancel),
                    true
            )
        }

    })
    /**
     * A fixed event name for the base class's analytics.
     */
    override fun getAnalyticsEvent(): String = "Carrito de la compra"
    override fun getAnalyticsTitle(): String? = null
    //endregion

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Setting the lifecycle owner lets the layout react to later changes of the isEmpty
        // LiveData.
        binding.lifecycleOwner = this
        binding.isEmpty = viewModel.isEmpty()

        title = getString(R.string.basket)
        setBackIcon()

        binding.rvCart.adapter = this.shoppingCartAdapter
        binding.rvCart.layoutManager = LinearLayoutManager(this)

        showLoading()
        // This is the initial load. When items is null, the cart counts as empty.
        viewModel.getCart().observe(this, getResultObjectObserver(
                action = {
                    hideLoading()
                    this.shoppingCartAdapter.update(it.items ?: emptyList())
                    viewModel.isEmpty().value = (it.items?.isEmpty() ?: true)
                    viewModel.cart.value = it
                    setTotalAndShippingText()

                    binding.handler = ClickHandler()
                }
        ))
    }
    //endregion

    //region Helpers
    fun updateAdapter(list: List<ShoppingCartProductModel>) {
        this.shoppingCartAdapter.update(list)
        this.shoppingCartAdapter.notifyDataSetChanged()
    }

    fun setTotalAndShippingText() {
        // The cost is formatted with "0.##" and a euro sign, so 4.5 becomes "4.5€" and 5.0 becomes
        // "5€". The <b> tags in the resource string are then replaced with the bold font span.
        val shippingCost = if (viewModel.cart.value?.shippingCost != null) {
            val costText = getString(R.string.shipping_cost_x,
                DecimalFormat("0.##").format(viewModel.cart.value?.shippingCost)
                    .plus("\u20ac")
            )
            costText.asSpannableFromTags {
                addTag("b") { getFontSpan(R.font.poppins_bold) }
            }
        } else {
            "".asSpannableFromTags {}
        }

        val total = if (viewModel.cart.value?.price != null) {
            // The total adds price and shipping. For example, a price of 20.0 plus 3.5 shipping
            // gives "23.5€".
            val totalValue_ = viewModel.cart.value?.price!! + viewModel.cart.value?.shippingCost!!

            val resumeTotal = getString(R.string.order_total_resume_x,
                DecimalFormat("0.##").format(totalValue_)
                    .plus("\u20ac")
            )
            resumeTotal.asSpannableFromTags {
                addTag("b") { getFontSpan(R.font.poppins_bold) }
            }
        } else {
            "".asSpannableFromTags {}
        }

        // Both views are overwritten on each call, so stale text from an earlier cart disappears.
        binding.tvShippingCost.text = shippingCost
        binding.tvTotalPayment.text = total
    }
    //endregion

    inner class ClickHandler() {
        fun payAndGet() {
            // Navigation happens only when isEmpty is exactly false. A null value, before the cart
            // has loaded, shows the empty-basket popup like an empty cart does.
            if(viewModel.isEmpty().value == false)
                startActivity(navigator.navigateToShoppingCartPaymentDetails())
            else {
                showPopup(
                    getString(R.string.warning),
                    getString(R.string.empty_basket)
                )
            }
        }

        /**
         * Uses the same formatting as setTotalAndShippingText and returns the span to the caller
         * instead of setting a view.
         */
        fun getShippingCostText(): SpannableStringBuilder {
            return if (viewModel.cart.value?.shippingCost != null) {
                val costText = getString(R.string.shipping_cost_x,
                        DecimalFormat("0.##").format(viewModel.cart.value?.shippingCost)
                                .plus("\u20ac")
                )
                costText.asSpannableFromTags {
                    addTag("b") { getFontSpan(R.font.poppins_bold) }
                }
            } else {
                "".asSpannableFromTags {}
            }
        }

        /**
         * Builds the same price-plus-shipping total as setTotalAndShippingText for the layout, and
         * returns an empty span when there is no price.
         */
        fun getTotalPaymentText(): SpannableStringBuilder {
            return if (viewModel.cart.value?.price != null) {
                val totalValue_ = viewModel.cart.value?.price!! + viewModel.cart.value?.shippingCost!!

                val resumeTotal = getString(R.string.order_total_resume_x,
                        DecimalFormat("0.##").format(totalValue_)
                                .plus("\u20ac")
                )
                resumeTotal.asSpannableFromTags {
                    addTag("b") { getFontSpan(R.font.poppins_bold) }
                }
            } else {
                "".asSpannableFromTags {}
            }
        }
    }

}

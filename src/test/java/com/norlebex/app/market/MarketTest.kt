/*
 * Tests the market list and a product's detail against a backend server started once for the
 * class, using the MarketScreens helpers. One test reaches the market through the personal area's
 * grid; the others open it straight from the navigator. The detail tests redeem a points voucher,
 * and they check that a variant must be chosen and that the quantity cannot drop below one before
 * the item goes into the basket. Any basket item this class adds is removed again, so the basket's
 * state does not leak into other tests.
 */
package com.norlebex.app.market

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.norlebex.app.AppHost
import com.norlebex.app.LoginTest
import com.norlebex.app.R
import com.norlebex.app.ui.main.MainActivity
import com.norlebex.app.ui.main.MainMenuOptions
import com.norlebex.app.ui.profile.widgets.market.MarketActivity
import com.norlebex.app.ui.profile.widgets.market.detail.MarketDetailActivity
import com.norlebex.app.ui.profile.widgets.market.detail.ProductPaymentDetailsActivity
import com.norlebex.app.ui.profile.widgets.market.stripe.StripePaymentActivity
import com.norlebex.app.ui.shoppingcart.ShoppingCartActivity
import com.norlebex.app.ui.shoppingcart.orderResume.ShoppingCartOrderResumeActivity
import com.norlebex.app.ui.shoppingcart.paymentDetail.ShoppingCartPaymentDetailsActivity
import com.norlebex.data.repository.OrdersRepository
import com.norlebex.domain.interactor.WidgetInteractor
import com.midatix.zappbase.app.ui.dialog.CustomDialog
import com.stripe.android.Stripe
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.PaymentRelayActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.norlebex.app.market.MarketScreens.signIn
import com.norlebex.app.market.MarketScreens.market
import com.norlebex.app.market.MarketScreens.openProduct
import com.norlebex.app.market.MarketScreens.dialogTexts

/**
 * The market from the personal area and a product's detail (voucher, variants, quantity, basket),
 * on the backend replacement. Laura has 180 points: the voucher takes 50, the basket checks 100.
 */
@RunWith(RobolectricTestRunner::class)
class MarketTest {

    /**
     * The server is shared by the class's tests and stopped after the last one.
     */
    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = AppHost.startBackend()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun personalAreaOpensTheMarketAndAProduct() {
        val main = signIn()
        main.changeFragment(MainMenuOptions.PROFILE)
        // The profile grid is found straight from the main window; the elvis treats a grid not yet
        // present as empty.
        AppHost.waitUntil { main.findViewById<RecyclerView>(R.id.gridView)?.childCount ?: 0 > 0 }
        // Here the grid's "Market" TextView itself takes the click.
        AppHost.all(main.findViewById(R.id.gridView)).first { it is TextView && it.text == "Market" }.performClick()
        val market = AppHost.waitNext(main) as MarketActivity
        AppHost.waitUntil { market.findViewById<RecyclerView>(R.id.recyclerview).childCount == 4 }
        assertTrue(AppHost.texts(market).containsAll(listOf("Campus hoodie", "Recycled notebook")))

        val detail = openProduct(market, "Recycled notebook")
        assertEquals("Recycled notebook", detail.findViewById<TextView>(R.id.tvTitle).text)
    }

    @Test
    fun detailRedeemsAVoucherWithPoints() {
        val detail = openProduct(market(signIn()), "Coffee at the cafeteria")
        detail.findViewById<View>(R.id.btnBuy).performClick()
        // Redeeming a voucher shows its code, which starts with "V-", in a dialog.
        AppHost.waitUntil { dialogTexts(detail).any { it.startsWith("Your voucher code: V-") } }
        // The product now shows its code and can't be ordered again.
        AppHost.waitUntil { detail.findViewById<TextView>(R.id.tvPoints).text.startsWith("V-") }
        // Once the voucher has been redeemed, the buy button stays disabled.
        assertTrue(!detail.findViewById<View>(R.id.btnBuy).isEnabled)
    }

    @Test
    fun detailAddsTheChosenVariantToTheBasket() {
        val detail = openProduct(market(signIn()), "Campus hoodie")
        detail.findViewById<View>(R.id.btnAddCart).performClick()
        // Adding to the basket without a variant raises the choose_variant dialog instead.
        AppHost.waitUntil { detail.getString(R.string.choose_variant) in dialogTexts(detail) }

        val sizes = AppHost.all(detail.findViewById(R.id.rgVariants)).filterIsInstance<RadioButton>()
        // The third size is unavailable, so its button is disabled.
        assertEquals(listOf(true, true, false), sizes.map { it.isEnabled })
        sizes[1].performClick()
        detail.findViewById<View>(R.id.btnMore).performClick()
        // One tap on btnMore takes the quantity from 1 to 2.
        assertEquals("2", detail.findViewById<TextView>(R.id.tvQuantity).text)
        detail.findViewById<View>(R.id.btnLess).performClick()
        detail.findViewById<View>(R.id.btnLess).performClick()
        // Two taps on btnLess go 2 → 1 → 1: the quantity stops at one.
        assertEquals("1", detail.findViewById<TextView>(R.id.tvQuantity).text)
        detail.findViewById<View>(R.id.btnAddCart).performClick()
        val cart = AppHost.waitNext(detail) as ShoppingCartActivity
        // The basket opens with the chosen variant at one unit. Deleting every item afterwards
        // keeps the pr-gym basket tests starting from an empty basket.
        AppHost.waitUntil { AppHost.texts(cart).containsAll(listOf("Campus hoodie", "1 unit")) }
        // Drop it again, so that the other tests find the basket as they left it.
        GlobalContext.get().get<OrdersRepository>().getCart().blockingGet().items!!
            .forEach { GlobalContext.get().get<OrdersRepository>().deleteProductCart(it.id).blockingGet() }
    }
}

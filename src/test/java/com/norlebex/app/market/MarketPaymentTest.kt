/*
 * Tests market payments through the screens' helpers in MarketScreens, against a backend server
 * started once for the class. Some tests reach a screen by clicking from the market; others place
 * the order or fill the basket straight through the Koin-provided interactor or repository, then
 * start the payment or cart screen from the navigator's intent. Each card payment passes through
 * PaymentRelayActivity. Its outcome follows Stripe.answerPaidForTests, which the @After method
 * sets back to false so that every test begins with unpaid answers.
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
import com.norlebex.app.market.MarketScreens.tapInDialog
import com.norlebex.app.market.MarketScreens.completeAddress
import com.norlebex.app.market.MarketScreens.typeCard
import com.norlebex.app.market.MarketScreens.payByCard
import com.norlebex.app.market.MarketScreens.addToCart

/**
 * Paying in the market: a shipped product's delivery address and card payment, the card payment's
 * unpaid and paid answers, and the shopping cart with its checkout, on the backend replacement and
 * the Stripe stand-in (which answers unpaid unless a test says otherwise).
 */
@RunWith(RobolectricTestRunner::class)
class MarketPaymentTest {

    /**
     * The server is shared by every test in the class and stopped after the last one.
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

    /**
     * answerPaidForTests is a static flag that outlives a single test, so it is reset after each
     * one, whatever that test set.
     */
    @After
    fun unpaid() {
        Stripe.answerPaidForTests = false
    }

    @Test
    fun shippedProductTakesTheAddressThenGoesToTheCardPayment() {
        val detail = openProduct(market(signIn()), "Campus hoodie")
        // A shipped product needs a variant before buying. This takes the first radio button in
        // rgVariants.
        AppHost.all(detail.findViewById(R.id.rgVariants)).filterIsInstance<RadioButton>()[0].performClick()
        detail.findViewById<View>(R.id.btnBuy).performClick()
        // waitNext gives the screen that the buy button started: the delivery address form.
        val address = AppHost.waitNext(detail) as ProductPaymentDetailsActivity
        completeAddress(address)
        // 100 points and 15 euros: the order is placed, the euros are paid by card.
        val payment = AppHost.waitNext(address)
        assertTrue(payment is StripePaymentActivity)
        assertTrue(AppHost.texts(payment).contains("Campus hoodie"))
    }

    @Test
    fun cardPaymentNotPaidShowsAsFailed() {
        val main = signIn()
        // Places the order through the interactor from Koin's global container, skipping the
        // market screens. blockingGet waits for the backend's answer, and stripeClientSecret is
        // then required by the !! below.
        val order = GlobalContext.get().get<WidgetInteractor>().orderProduct("pr-gym", "1", null, null, 1).blockingGet()
        // The navigator builds the payment screen's intent from the order's client secret, title
        // and price; the test starts it by hand.
        val payment = AppHost.start(main.navigator.navigateToStripePayment(order.stripeClientSecret!!, order.title, order.price, 1)) as StripePaymentActivity
        val card = payment.findViewById<CardMultilineWidget>(R.id.cardWidget)

        // A card that fails its check digit is not sent.
        typeCard(card, "4242 4242 4242 4241")
        payment.findViewById<View>(R.id.btnContinue).performClick()
        // No start was recorded, so no relay screen was asked for.
        assertNull(shadowOf(payment).nextStartedActivityForResult)

        // The flag is still false here, so the relay answers unpaid and the screen shows the
        // cant_pay dialog.
        payByCard(payment, card)
        AppHost.waitUntil { payment.getString(R.string.cant_pay) in dialogTexts(payment) }
        tapInDialog(payment, payment.getString(R.string.accept))
        assertTrue(payment.isFinishing)
        // Accepting the failure closes the screen with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(payment).resultCode)
    }

    @Test
    fun cardPaymentPaidClosesWithSuccess() {
        val main = signIn()
        val order = GlobalContext.get().get<WidgetInteractor>().orderProduct("pr-gym", "1", null, null, 1).blockingGet()
        val payment = AppHost.start(main.navigator.navigateToStripePayment(order.stripeClientSecret!!, order.title, order.price, 1)) as StripePaymentActivity
        // Set after the screen starts and before paying, since only the payment reads it; unpaid()
        // clears it afterwards.
        Stripe.answerPaidForTests = true
        payByCard(payment, payment.findViewById(R.id.cardWidget))
        AppHost.waitUntil { payment.getString(R.string.purchase_successfully) in dialogTexts(payment) }
        tapInDialog(payment, payment.getString(R.string.accept))
        assertEquals(Activity.RESULT_OK, shadowOf(payment).resultCode)
    }

    @Test
    fun basketChangesQuantitiesAndRemovesItems() {
        val main = signIn()
        addToCart("pr-gym")
        // The basket already holds one pr-gym unit, added through the repository.
        val cart = AppHost.start(main.navigator.navigateToShoppingCart()) as ShoppingCartActivity
        val rows = cart.findViewById<RecyclerView>(R.id.rvCart)
        AppHost.waitUntil { rows.childCount == 1 }
        // One unit at 25 euros.
        assertEquals("Total: 25€", cart.findViewById<TextView>(R.id.tvTotalPayment).text.toString())

        // Index 1 among the row's buttons adds a unit: 2 × 25 gives the 50 € total.
        AppHost.all(rows.getChildAt(0)).filterIsInstance<Button>()[1].performClick()
        AppHost.waitUntil { cart.findViewById<TextView>(R.id.tvTotalPayment).text.toString() == "Total: 50€" }
        assertTrue(AppHost.texts(cart).contains("2 units"))

        // Index 2 asks to remove the item, and the delete confirmation in the dialog completes it.
        AppHost.all(rows.getChildAt(0)).filterIsInstance<Button>()[2].performClick()
        tapInDialog(cart, cart.getString(R.string.delete))
        AppHost.waitUntil { AppHost.texts(cart).contains(cart.getString(R.string.empty_basket)) }
        assertEquals(0, rows.adapter!!.itemCount)
    }

    @Test
    fun basketChecksOutWithTheAddressAndShowsTheResumeToPay() {
        val main = signIn()
        addToCart("pr-gym")
        val cart = AppHost.start(main.navigator.navigateToShoppingCart()) as ShoppingCartActivity
        AppHost.waitUntil { cart.findViewById<RecyclerView>(R.id.rvCart).childCount == 1 }
        // Finds the checkout button by its text anywhere in the window.
        AppHost.all(cart.window.decorView).filterIsInstance<Button>().first { it.text == cart.getString(R.string.checkout) }.performClick()

        val address = AppHost.waitNext(cart) as ShoppingCartPaymentDetailsActivity
        completeAddress(address)
        // A valid address leads to the order resume with the card form.
        val resume = AppHost.waitNext(address) as ShoppingCartOrderResumeActivity
        // The resume text begins with the basket item's title.
        assertTrue(resume.findViewById<TextView>(R.id.tvResume).text.startsWith("Sports centre monthly pass"))
        assertEquals("Total: 25€", resume.findViewById<TextView>(R.id.tvTotalPayment).text.toString())

        // Unpaid again (the flag is false), but the resume shows the failure inline in
        // addSourceErrorContainer rather than closing.
        payByCard(resume, resume.findViewById(R.id.cardWidget))
        AppHost.waitUntil { resume.findViewById<View>(R.id.addSourceErrorContainer).visibility == View.VISIBLE }
        assertEquals(resume.getString(R.string.cant_pay), resume.findViewById<TextView>(R.id.tvAddSourceError).text)
        assertTrue(!resume.isFinishing)
    }
}

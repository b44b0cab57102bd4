/*
 * Gathers the steps shared by the market tests: signing in, opening the market and a product,
 * working CustomDialog fragments, filling the address and card forms, and filling the basket. They
 * find views by text or by position among all views that AppHost.all returns, poll with
 * AppHost.waitUntil, and click the nearest ancestor that has a click listener. A typical order is
 * signIn, market, openProduct, then completeAddress and payByCard on the screens that follow.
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

/**
 * The market's screens as a person reaches and works them: the list, a product, the address form
 * and the card form (paid through the Stripe stand-in and its relay screen).
 */
object MarketScreens {

    /**
     * The cast throws if the login does not leave MainActivity in front.
     */
    fun signIn() = AppHost.login(LoginTest.EMAIL, LoginTest.PASSWORD) as MainActivity

    /**
     * Starts the market from the navigator's intent and returns it only once its four product rows
     * are bound.
     */
    fun market(main: MainActivity): MarketActivity =
        (AppHost.start(main.navigator.navigateToMarket()) as MarketActivity).also { market ->
            AppHost.waitUntil { market.findViewById<RecyclerView>(R.id.recyclerview).childCount == 4 }
        }

    fun openProduct(market: Activity, title: String): MarketDetailActivity {
        // The title TextView may not be clickable itself, so the click goes to its first ancestor
        // that has a listener.
        AppHost.all(market.findViewById(R.id.recyclerview)).first { it is TextView && it.text == title }
            .let { row -> generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() } }
            .performClick()
        return AppHost.waitNext(market) as MarketDetailActivity
    }

    /**
     * Collects the texts of every CustomDialog fragment now added; requireView throws for one that
     * has no view yet.
     */
    fun dialogTexts(activity: FragmentActivity): List<String> =
        activity.supportFragmentManager.fragments.filterIsInstance<CustomDialog>().flatMap { AppHost.texts(it.requireView()) }

    fun tapInDialog(activity: FragmentActivity, text: String) {
        // Waits until some dialog shows the text, then clicks it in the most recently added
        // dialog.
        AppHost.waitUntil { text in dialogTexts(activity) }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<CustomDialog>().last().requireView()
        val view = AppHost.all(dialog).first { it is TextView && it.text.toString() == text }
        generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    /**
     * The EditTexts in view-tree order. The address helper relies on their indexes.
     */
    fun editTexts(activity: Activity) = AppHost.all(activity.window.decorView).filterIsInstance<EditText>()

    /** Fills the address form's empty fields once the headquarter's address is in. */
    fun completeAddress(activity: Activity) {
        // Field 2 is filled in from the headquarter's address. Waiting for it keeps the other
        // fields from being typed before that load, which could overwrite them.
        AppHost.waitUntil { editTexts(activity)[2].text.toString() == "Avinguda de la Universitat 12" }
        // Fields 1 and 6 are the empty name and phone fields in this form's layout.
        editTexts(activity)[1].setText("Laura Martin")
        editTexts(activity)[6].setText("600000000")
        AppHost.all(activity.window.decorView).filterIsInstance<Button>().first { it.text == activity.getString(R.string.continue_text) }.performClick()
    }

    fun typeCard(card: CardMultilineWidget, number: String) {
        card.cardNumberEditText.setText(number)
        // An expiry date well in the future and a three-digit CVC, so only the number decides
        // whether the card is valid.
        card.expiryDateEditText.setText("12/40")
        card.cvcEditText.setText("123")
    }

    /** Pays with the card through the Stripe stand-in: its relay screen answers back. */
    fun payByCard(activity: Activity, card: CardMultilineWidget) {
        // A number that passes the check digit, so the screen goes on to the relay.
        typeCard(card, "4242 4242 4242 4242")
        activity.findViewById<View>(R.id.btnContinue).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        // The payment screen must have asked for the relay screen for result.
        assertEquals(PaymentRelayActivity::class.java.name, request.intent.component!!.className)
        // setup() takes the relay through create, start and resume, so it sets its result from the
        // intent's data.
        val relay = Robolectric.buildActivity(PaymentRelayActivity::class.java, request.intent).setup().get()
        // Hands the relay's result code and intent to the payment screen, as Android would when
        // the relay finishes.
        shadowOf(activity).receiveResult(request.intent, shadowOf(relay).resultCode, shadowOf(relay).resultIntent)
    }

    fun addToCart(productId: String) {
        // Adds one unit through the repository; blockingAwait returns once the backend has stored
        // it.
        GlobalContext.get().get<OrdersRepository>().addProductCart(productId, "1", null, 1).blockingAwait()
    }
}

/*
 * Stand-in for Stripe's CardMultilineWidget (com.stripe:payments-core), replacing the served view
 * at the same name: the served one looks card ranges up on Stripe's servers as the number is
 * typed. This one is a plain card form (number, expiry MM/YY, CVC) that checks what is typed
 * (length and check digit of the number, a month 1-12, a CVC of 3 or 4 digits) and hands on
 * the card to Stripe's served PaymentMethodCreateParams.
 */
package com.stripe.android.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import com.stripe.android.model.CardParams
import com.stripe.android.model.PaymentMethodCreateParams

class CardMultilineWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val cardNumberEditText = field("1234 1234 1234 1234", InputType.TYPE_CLASS_NUMBER)
    val expiryDateEditText = field("MM/YY", InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE)
    val cvcEditText = field("CVC", InputType.TYPE_CLASS_NUMBER)
    val postalCodeEditText = field("Postal code", InputType.TYPE_CLASS_TEXT)

    init {
        orientation = VERTICAL
        listOf(cardNumberEditText, expiryDateEditText, cvcEditText, postalCodeEditText).forEach { addView(it) }
    }

    private fun field(hint: String, type: Int) = EditText(context).apply {
        this.hint = hint
        inputType = type
    }

    fun setShouldShowPostalCode(shouldShowPostalCode: Boolean) {
        postalCodeEditText.visibility = if (shouldShowPostalCode) VISIBLE else GONE
    }

    /** The typed card, or null while it is incomplete or invalid. */
    val paymentMethodCreateParams: PaymentMethodCreateParams?
        get() {
            val number = cardNumberEditText.text.toString().filter { it.isDigit() }
            val expiry = expiryDateEditText.text.toString().split("/").map { it.trim() }
            val month = expiry.getOrNull(0)?.toIntOrNull()
            val year = expiry.getOrNull(1)?.toIntOrNull()?.let { if (it < 100) 2000 + it else it }
            val cvc = cvcEditText.text.toString().trim()
            if (number.length !in 12..19 || !passesCheckDigit(number)) return null
            if (month == null || month !in 1..12 || year == null) return null
            if (cvc.length !in 3..4 || !cvc.all { it.isDigit() }) return null
            return PaymentMethodCreateParams.createCard(CardParams(number, month, year, cvc))
        }

    /** The Luhn check every card number passes. */
    private fun passesCheckDigit(number: String): Boolean =
        number.reversed().mapIndexed { i, c ->
            val d = c - '0'
            if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
        }.sum() % 10 == 0
}

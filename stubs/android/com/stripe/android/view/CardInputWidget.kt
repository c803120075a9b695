// Stand-in for com.stripe.android.view.CardInputWidget (Stripe Android SDK, not servable here): a row of
// card number, expiry (MM/YY) and CVC fields with the members the app calls.
package com.stripe.android.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import com.stripe.android.model.CardParams
import com.stripe.android.model.PaymentMethodCreateParams
import java.util.Calendar

class CardInputWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * These are plain EditTexts, so the number is not put into groups or cut to length as it is
     * typed, unlike the SDK widget's formatting fields.
     */
    val cardNumberEditText = EditText(context).apply { hint = "1234 1234 1234 1234"; inputType = InputType.TYPE_CLASS_NUMBER }
    val expiryDateEditText = EditText(context).apply { hint = "MM/YY"; inputType = InputType.TYPE_CLASS_DATETIME }
    val cvcEditText = EditText(context).apply { hint = "CVC"; inputType = InputType.TYPE_CLASS_NUMBER }

    init {
        orientation = HORIZONTAL
        addView(cardNumberEditText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 2f))
        addView(expiryDateEditText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(cvcEditText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setCardNumber(cardNumber: String?) = cardNumberEditText.setText(cardNumber)

    fun setExpiryDate(month: Int, year: Int) =
        expiryDateEditText.setText(String.format("%02d/%02d", month, year % 100))

    fun setCvcCode(cvcCode: String?) = cvcEditText.setText(cvcCode)

    fun clear() {
        cardNumberEditText.setText("")
        expiryDateEditText.setText("")
        cvcEditText.setText("")
    }

    /**
     * The entered card, or null while the number, expiry or CVC is not valid; as the SDK's widget
     * does, the first invalid field then shows its error and takes the focus.
     */
    val cardParams: CardParams?
        get() {
            val number = cardNumberEditText.text.toString().filter { it.isDigit() }
            val expiry = expiryDateEditText.text.toString().split("/")
            val month = expiry.getOrNull(0)?.trim()?.toIntOrNull()
            val year = expiry.getOrNull(1)?.trim()?.toIntOrNull()?.let { if (it < 100) 2000 + it else it }
            val cvc = cvcEditText.text.toString().trim()
            val now = Calendar.getInstance()
            val expiryValid = month != null && year != null && month in 1..12 &&
                (year > now.get(Calendar.YEAR) || (year == now.get(Calendar.YEAR) && month >= now.get(Calendar.MONTH) + 1))
            val invalid = when {
                number.length !in 12..19 || !luhn(number) -> cardNumberEditText to "Your card's number is invalid."
                !expiryValid -> expiryDateEditText to "Your card's expiration date is invalid."
                // Any CVC of 3 or 4 digits passes here, whatever the card, while the SDK widget
                // sets the CVC length by the card's brand.
                cvc.length !in 3..4 -> cvcEditText to "Your card's security code is invalid."
                else -> null
            }
            if (invalid != null) {
                invalid.first.error = invalid.second
                invalid.first.requestFocus()
                return null
            }
            return CardParams(number, month!!, year!!, cvc)
        }

    val paymentMethodCard: PaymentMethodCreateParams.Card?
        get() = cardParams?.let { PaymentMethodCreateParams.Card(it.number, it.expMonth, it.expYear, it.cvc) }

    private fun luhn(number: String): Boolean {
        var sum = 0
        number.reversed().forEachIndexed { i, c ->
            var d = c - '0'
            if (i % 2 == 1) { d *= 2; if (d > 9) d -= 9 }
            sum += d
        }
        return sum % 10 == 0
    }
}

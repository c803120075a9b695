/*
 * Parses the response body as JSON and keeps its client secret on the activity. It then builds
 * card payment parameters with billing details from the card widget and view model, and passes
 * them to Stripe for confirmation.
 */
package app.ui.callbacks

import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import field.service.schedule.management.software.customer.ui.ConfirmPaymentCardActivity
import io.reactivex.functions.Consumer
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 Handles the server's response with the payment intent's client secret
 and confirms the payment with the entered card
 */
internal class PaymentIntentResponseHandler(val activity: ConfirmPaymentCardActivity) :
    Consumer<ResponseBody> {
    override fun accept(t: ResponseBody) {
        // string() reads and closes the body, so it can be read only once.
        val s: String = t.string()
        val jsonObject = JSONObject(s)
        // getString throws if client_secret is absent, so no confirmation is attempted.
        activity.publishableKey = jsonObject.getString("client_secret")
        // With no valid card in the widget, nothing is confirmed.
        activity.binding.cardInputWidget.paymentMethodCard?.let {
            // A null stripe skips the call; the asserted key is non-null because it was just
            // assigned.
            activity.stripe?.confirmPayment(
                activity,
                ConfirmPaymentIntentParams.createWithPaymentMethodCreateParams(
                    PaymentMethodCreateParams.create(
                        it,
                        billingDetails = PaymentMethod.BillingDetails(
                            address = activity.binding.cardInputWidget.cardParams?.address,
                            email = activity.viewModel.email.value,
                            name = activity.viewModel.symbol.value
                        )
                    ),
                    clientSecret = activity.publishableKey!!, returnUrl = "http://payment_intent_return"
                )
            )
        }
    }
}

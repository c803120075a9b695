// Stand-in for com.stripe.android.Stripe (Stripe Android SDK, not servable here). confirmPayment posts the
// card to the payment provider's payment_intents/{id}/confirm (the base is the app's API server, see
// apiBase) and hands the answer back through the activity result, as the SDK does; onPaymentResult reads it.
package com.stripe.android

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.PaymentIntent
import com.stripe.android.view.PaymentRelayActivity
import field.service.schedule.management.software.BuildConfig
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

class Stripe(context: android.content.Context, private val publishableKey: String) {

    fun confirmPayment(activity: Activity, params: ConfirmPaymentIntentParams) {
        val intentId = params.clientSecret.substringBefore("_secret_")
        val card = params.paymentMethodCreateParams.card
        val paymentMethod = "pm_card_" + (card?.brandCode() ?: "unknown") + "_" + (card?.number?.takeLast(4) ?: "")
        Thread {
            val body = try {
                val conn = URL(apiBase() + "payment_intents/" + intentId + "/confirm").openConnection() as HttpURLConnection
                conn.requestMethod = "POST"
                conn.doOutput = true
                conn.setRequestProperty("Authorization", "Bearer $publishableKey")
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                conn.outputStream.use { it.write(("payment_method=" + URLEncoder.encode(paymentMethod, "UTF-8")).toByteArray()) }
                val stream = if (conn.responseCode < 400) conn.inputStream else conn.errorStream
                stream.bufferedReader().use { it.readText() }
            } catch (e: Exception) {
                "{\"error\":{\"message\":" + com.google.gson.JsonPrimitive(e.toString()) + "}}"
            }
            Handler(Looper.getMainLooper()).post {
                activity.startActivityForResult(
                    Intent(activity, PaymentRelayActivity::class.java).putExtra(PaymentRelayActivity.EXTRA_RESULT, body),
                    PAYMENT_REQUEST_CODE
                )
            }
        }.start()
    }

    /** Returns false when the result is not a payment result. */
    fun onPaymentResult(requestCode: Int, data: Intent?, callback: ApiResultCallback<PaymentIntentResult>): Boolean {
        if (requestCode != PAYMENT_REQUEST_CODE || data == null) return false
        try {
            callback.onSuccess(PaymentIntentResult(PaymentIntent.fromJson(data.getStringExtra(PaymentRelayActivity.EXTRA_RESULT) ?: "{}")))
        } catch (e: Exception) {
            callback.onError(e)
        }
        return true
    }

    companion object {
        const val PAYMENT_REQUEST_CODE = 50000

        /** The payment provider's base (served by the app's API server under /v1/). */
        @JvmStatic
        fun apiBase(): String = BuildConfig.BASE_URL.replace("/api/v1/", "/v1/")
    }
}

// Stand-in for com.stripe.android.model.StripeIntent (Stripe Android SDK, not servable here).
package com.stripe.android.model

/**
 * Only id and status are here, while the SDK's interface also has clientSecret.
 */
interface StripeIntent {
    val id: String?
    val status: Status?

    enum class Status(val code: String) {
        Canceled("canceled"), Processing("processing"), RequiresAction("requires_action"),
        RequiresConfirmation("requires_confirmation"), RequiresPaymentMethod("requires_payment_method"),
        Succeeded("succeeded"), RequiresCapture("requires_capture");

        companion object {
            @JvmStatic
            fun fromCode(code: String?): Status? = values().firstOrNull { it.code == code }
        }
    }
}

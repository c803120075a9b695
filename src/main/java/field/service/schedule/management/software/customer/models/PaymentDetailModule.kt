/*
 * Pairs a Stripe card with a type string that Gson maps from the JSON keys card and type.
 */
package field.service.schedule.management.software.customer.models

import com.stripe.android.model.PaymentMethod
import com.google.gson.annotations.SerializedName

data class PaymentDetailModule(@SerializedName("card") val card: PaymentMethod.Card, @SerializedName("type") val type : String)

/*
 * Holds paid and unpaid totals that default to zero, with an optional currency code.
 */
package app.model2

data class PaymentStatusModel(
        @JvmField var currencyCode: String? = null,
        var paidTotal: Double = 0.0,
        var unPaidTotal: Double = 0.0
)

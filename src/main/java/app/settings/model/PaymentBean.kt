/*
 * Mutable pair of an Int icon and a service name, both required.
 */
package app.settings.model

data class PaymentBean(
        var icon: Int,
        var serviceName: String)

/*
 * Returns one fixed string on every call, usable wherever a no-argument value-producing function
 * is expected.
 */
package app.dashboard.listeners

object LinkCreateCustomerEvent : () -> Any {
    override fun invoke(): Any {
        return "link_create_customer"
    }
}

/*
 * Returns one fixed string on every call, usable wherever a no-argument value-producing function
 * is expected.
 */
package app.dashboard.listeners

object CreateTapEvent : () -> Any {
    override fun invoke(): Any {
        return "dashboard_create_tap"
    }
}

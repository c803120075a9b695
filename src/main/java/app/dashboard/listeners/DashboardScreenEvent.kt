/*
 * Returns one fixed string on every call, usable wherever a no-argument value-producing function
 * is expected.
 */
package app.dashboard.listeners

object DashboardScreenEvent : () -> Any {
    override fun invoke(): Any {
        return "dashboard_screen"
    }
}

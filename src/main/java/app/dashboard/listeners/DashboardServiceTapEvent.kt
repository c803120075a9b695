/*
 * Returns one fixed string on every call, usable wherever a no-argument value-producing function
 * is expected.
 */
package app.dashboard.listeners

object DashboardServiceTapEvent : () -> Any {
    override fun invoke(): Any {
        return "dashboard_service_tap"
    }
}

/*
 * Returns one fixed string on every call, usable wherever a no-argument value-producing function
 * is expected.
 */
package app.dashboard.listeners

object DashboardDaysTapEvent : () -> Any {
    override fun invoke(): Any {
        return "dashboard_days_tap"
    }
}

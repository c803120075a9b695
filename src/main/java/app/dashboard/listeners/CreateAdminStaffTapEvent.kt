/*
 * Returns one fixed string on every call, usable wherever a no-argument value-producing function
 * is expected.
 */
package app.dashboard.listeners

object CreateAdminStaffTapEvent : () -> Any {
    override fun invoke(): Any {
        return "dashboard_create_admin_staff_tap"
    }
}

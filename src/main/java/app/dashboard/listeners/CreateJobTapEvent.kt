/*
 * Returns one fixed string on every call, usable wherever a no-argument value-producing function
 * is expected.
 */
package app.dashboard.listeners

object CreateJobTapEvent : () -> Any {
    override fun invoke(): Any {
        return "dashboard_create_job_tap"
    }
}

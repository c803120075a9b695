/*
 * Returns one fixed string on every call, usable wherever a no-argument value-producing function
 * is expected.
 */
package app.dashboard.listeners

object LinkManageServiceEvent : () -> Any {
    override fun invoke(): Any {
        return "link_manage_service"
    }
}

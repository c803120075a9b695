/*
 * Returns one fixed string on every call, usable wherever a no-argument value-producing function
 * is expected.
 */
package app.dashboard.listeners

object WebEncouragePopupShownEvent : () -> Any {
    override fun invoke(): Any {
        return "web_encourage_popup_shown"
    }
}

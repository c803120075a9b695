/*
 * Returns one fixed string on every call, usable wherever a no-argument value-producing function
 * is expected.
 */
package app.dashboard.listeners

object EmailMagicLinkEvent : () -> Any {
    override fun invoke(): Any {
        return "email_magic_link"
    }
}

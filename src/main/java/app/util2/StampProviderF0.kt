/*
 * Returns one fixed string on every call; LazyStamps wraps it lazily.
 */
package app.util2

object StampProviderF0 : Function0<String> {
    override fun invoke(): String = "1604901935665"
}

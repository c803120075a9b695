/*
 * Returns one fixed string on every call; LazyStamps wraps it lazily.
 */
package app.util2

object StampProviderY : Function0<String> {
    override fun invoke(): String = "1604904075108"
}

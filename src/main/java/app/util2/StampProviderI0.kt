/*
 * Returns one fixed string; LazyStamps wraps it lazily, and secondaryStamp reads it.
 */
package app.util2

object StampProviderI0 : Function0<String> {
    override fun invoke(): String = "1604903434563"
}

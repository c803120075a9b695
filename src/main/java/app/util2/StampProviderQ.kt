/*
 * Returns one fixed string; LazyStamps wraps it lazily, and primaryStamp reads it.
 */
package app.util2

object StampProviderQ : Function0<String> {
    override fun invoke(): String = "1604903640132"
}

/*
 * Shared callback that does nothing; updateAlert uses it as its default.
 */
package app.util2

object EmptyAction : () -> Unit {
    override fun invoke() {

    }
}

/*
 * Singleton no-argument callback whose invoke body is empty.
 */
package app.util2

object NoOpAction : () -> Unit {
    override fun invoke() {

    }
}

/*
 * A singleton function object that returns its String argument unchanged.
 */
package app.db.repository.coroutines

object StringIdentity : (String) -> String {
    override fun invoke(value: String) = value
}

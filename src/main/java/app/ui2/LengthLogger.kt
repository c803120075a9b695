package app.ui2

/**
 *
 * Just used to compute the length of the input string
 *
 */
object LengthLogger : (String) -> Unit {
    override fun invoke(input: String) {
        // The length is read and discarded; nothing is logged or returned.
        input.length
    }
}

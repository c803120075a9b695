package app.staff.listeners

/**
 * Dismiss callback for the color picker; it does nothing.
 */
object ColorPickerDismissLogger : Function0<Unit> {
    override fun invoke() {
        // Dismissing the color picker needs no further action.
    }
}

package app.listeners

/**
 * The callbacks of a filter bottom sheet (priority, status, date, staff type): its buttons call
 * these through the sheet's binding.
 */
interface PriorityFilterListener {
    /** A secondary choice of the sheet (e.g. picking the from/to date of a custom range). */
    fun onItemChanged(position: Int)

    /** The sheet is closed without applying. */
    fun onDismiss()

    /** The filter is cleared back to "all" and applied. */
    fun onReset()

    /** An option of the list is toggled (0 = all). */
    fun onItemSelected(position: Int)

    /** The current selection is saved and applied. */
    fun onApply()
}

package app.listener

/** The two events of a choice dialog or sheet: it is closed, or the item at a position is picked. */
interface DialogListener {
    fun onDismiss()

    fun onItemSelected(position: Int)
}

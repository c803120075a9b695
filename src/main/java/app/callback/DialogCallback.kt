package app.callback

/**
 * A single-choice sheet (SelectionBinding): a choice picked, or the sheet closed.
 */
interface DialogCallback {
    fun selectChoice(position: Int)
    fun dismiss()
}

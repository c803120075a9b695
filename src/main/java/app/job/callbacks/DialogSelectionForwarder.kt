package app.job.callbacks


import com.google.android.material.bottomsheet.BottomSheetDialog
/**
 * Small forwarder that closes the supplied dialog and then invokes [onSelected] with the
 * chosen position.
 */
class DialogSelectionForwarder(
    private val dialog: BottomSheetDialog,
    private val onSelected: (Int) -> Unit,
) : (Int) -> Unit {
    /**
     * Dismisses the dialog before forwarding, so the callback runs with the dialog already closed.
     */
    override fun invoke(position: Int) {
        dialog.dismiss()
        onSelected(position)
    }
}

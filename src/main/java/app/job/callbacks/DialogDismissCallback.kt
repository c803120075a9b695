package app.job.callbacks

import app.common.DialogCallback
import e.i.a.f.f.d

/**
 * Dismisses the dialog when the dialog is dismissed; item selection is ignored.
 */
internal class DialogDismissCallback(private val dialog: d) : DialogCallback {
    override fun onItemSelected(position: Int) {}
    override fun onDismiss() {
        dialog.dismiss()
    }
}

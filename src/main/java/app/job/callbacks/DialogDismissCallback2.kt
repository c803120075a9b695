package app.job.callbacks

import app.dialog.DialogCallback

/**
 * [DialogCallback] that dismisses the dialog on [onDismiss] and ignores item choices.
 */

class DialogDismissCallback2(private val dialog: e.i.a.f.f.d) : DialogCallback {
    /**
     * Dismissal is forwarded to the wrapped dialog. Item choices are ignored.
     */
    override fun onDismiss() = dialog.dismiss()

    override fun onItemChosen(position: Int) {
        // nothing to do
    }
}

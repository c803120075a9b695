package app.job.callbacks

import app.dialog.DialogCallback
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * [DialogCallback] that dismisses the dialog on [onDismiss] and ignores item choices.
 */

class DialogDismissCallback2(private val dialog: BottomSheetDialog) : DialogCallback {
    /**
     * Dismissal is forwarded to the wrapped dialog. Item choices are ignored.
     */
    override fun onDismiss() = dialog.dismiss()

    override fun onItemChosen(position: Int) {
        // nothing to do
    }
}

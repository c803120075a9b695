package app.job.callbacks

import app.listener.DialogListener
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * [DialogListener] that dismisses the dialog on [onDismiss] and ignores item choices.
 */

class LogoActionsDismissCallback(private val dialog: BottomSheetDialog) : DialogListener {
    /**
     * Dismissal is forwarded to the wrapped dialog. Item choices are ignored.
     */
    override fun onDismiss() = dialog.dismiss()

    override fun onItemSelected(position: Int) {
        // nothing to do
    }
}

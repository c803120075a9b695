package app.job.callbacks

import app.listeners.DialogCallback
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Only dismissal is forwarded; item selection is ignored.
 */
class DialogController(private val dialog: BottomSheetDialog) : DialogCallback {
    override fun dismiss() {
        dialog.dismiss()
    }
    override fun onItemSelected(position: Int) {
    }
}

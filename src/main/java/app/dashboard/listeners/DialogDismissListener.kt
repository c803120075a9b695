package app.dashboard.listeners

import app.callbacks.DialogCallback
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Dialog callback that only closes the sheet; item selection is ignored.
 */
class DialogDismissListener(private val dialog: BottomSheetDialog) :
    DialogCallback {
    override fun onDismiss() {
        dialog.dismiss()
    }

    override fun onItemSelected(position: Int) {

    }
}

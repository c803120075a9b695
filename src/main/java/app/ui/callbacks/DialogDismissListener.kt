package app.ui.callbacks

import app.listener.DialogListener
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Bridges DialogListener to closing the given dialog; progress updates are ignored.
 */
class DialogDismissListener(val dialog: BottomSheetDialog) : DialogListener {

    override fun onDismiss() {
        dialog.dismiss()

    }

    override fun onItemSelected(progress: Int) {
    }
}

package app.ui.callbacks

import app.listener.DialogCallback
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Bridges DialogCallback to closing the given dialog; progress updates are ignored.
 */
class DialogDismissListener(val dialog: BottomSheetDialog) : DialogCallback {

    override fun onDismiss() {
        dialog.dismiss()

    }

    override fun onProgress(progress: Int) {
    }
}

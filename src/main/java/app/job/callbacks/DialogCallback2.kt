package app.job.callbacks

import app.listener.DialogCallback
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Bottom-sheet callback that only handles cancel.
 */
class DialogCallback2(private val dialog: BottomSheetDialog) : DialogCallback {
    override fun onPositionChanged(position: Int) {

    }

    override fun onCancel() {
        // Cancel just closes the sheet.
        dialog.dismiss()
    }
}

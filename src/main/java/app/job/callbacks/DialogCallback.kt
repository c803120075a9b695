package app.job.callbacks

import app.callback.BottomSheetDialogCallback
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogCallback(private val dialog: BottomSheetDialog) : BottomSheetDialogCallback {
    override fun onSelect(position: Int) {}
    /**
     * Closing the bottom sheet only dismisses it; selection is ignored.
     */
    override fun onClose() {
        dialog.dismiss()
    }
}

package app.job.callbacks

import app.callback.BottomSheetDialogCallback
import e.i.a.f.f.d

class DialogCallback(private val dialog: d) : BottomSheetDialogCallback {
    override fun onSelect(position: Int) {}
    /**
     * Closing the bottom sheet only dismisses it; selection is ignored.
     */
    override fun onClose() {
        dialog.dismiss()
    }
}

package app.job.callbacks

import app.filter.DialogCallback
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Dismisses the bottom sheet on close; item selection does nothing.
 */
class DialogDismissListener(
    private val dialog: BottomSheetDialog,
) : DialogCallback {
    override fun onDismissed() {
        dialog.dismiss()
    }

    override fun onItemSelected(position: Int) {

    }
}

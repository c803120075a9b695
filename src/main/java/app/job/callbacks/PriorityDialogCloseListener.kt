package app.job.callbacks

import app.listener.DialogListener
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Close button of the change-priority sheet: it only closes the sheet (a pick goes to the
 * sheet's option list).
 */
class PriorityDialogCloseListener(private val dialog: BottomSheetDialog) : DialogListener {
    override fun onDismiss() {
        dialog.dismiss()
    }

    override fun onItemSelected(position: Int) {
    }
}

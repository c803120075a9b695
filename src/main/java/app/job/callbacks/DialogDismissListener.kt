/*
 * Adapts a bottom sheet to the dialog listener contract: dismissal closes the sheet, and item
 * selection does nothing.
 */
package app.job.callbacks

import app.listener.DialogListener
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogDismissListener(
    private val dialog: BottomSheetDialog,
) : DialogListener {
    override fun onDismiss() {
        dialog.dismiss()
    }

    override fun onItemSelected(position: Int) {

    }
}

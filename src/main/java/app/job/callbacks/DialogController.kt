/*
 * Bottom-sheet listener whose only action is to close the dialog on dismissal; item selection is
 * ignored.
 */
package app.job.callbacks

import app.listener.DialogListener
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogController(private val dialog: BottomSheetDialog) : DialogListener {
    override fun onDismiss() {
        dialog.dismiss()
    }
    override fun onItemSelected(position: Int) {
    }
}

package app.job.callbacks

import app.listener.DialogListener
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Bottom-sheet callback that only handles cancel.
 */
class NavigationSheetCallback(private val dialog: BottomSheetDialog) : DialogListener {
    override fun onItemSelected(position: Int) {

    }

    override fun onDismiss() {
        // Cancel just closes the sheet.
        dialog.dismiss()
    }
}

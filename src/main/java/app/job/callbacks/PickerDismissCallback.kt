/*
 * Dialog listener that closes the given bottom sheet when dismissed and ignores item selection.
 */
package app.job.callbacks

import app.listener.DialogListener
import com.google.android.material.bottomsheet.BottomSheetDialog

class PickerDismissCallback(val dialog: BottomSheetDialog) : DialogListener {

    override fun onDismiss() {
        dialog.dismiss()
    }

    override fun onItemSelected(position: Int) {

    }
}

/*
 * Lets a DialogListener dismiss request close the given BottomSheetDialog, while item selections
 * do nothing.
 */
package app.dashboard.listeners

import app.listener.DialogListener
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogDismissListener(private val dialog: BottomSheetDialog) :
    DialogListener {
    override fun onDismiss() {
        dialog.dismiss()
    }

    override fun onItemSelected(position: Int) {

    }
}

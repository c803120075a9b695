/*
 * Dismisses the wrapped bottom sheet when told to, and does nothing when an item is selected.
 */
package app.ui.callbacks

import app.listener.DialogListener
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogCallback(private val dialog: BottomSheetDialog) : DialogListener{
    override fun onDismiss() {
        dialog.dismiss()
    }

    override fun onItemSelected(p1: Int) {

    }
}

/*
 * Adapts a bottom sheet dialog to DialogListener by closing the sheet on dismiss and ignoring item
 * selection.
 */
package app.jobform.listeners

import app.listener.DialogListener
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogDismisser(private val dialog: BottomSheetDialog) :
    DialogListener {
    override fun onItemSelected(position: Int) {}
    override fun onDismiss() {
        dialog.dismiss()
    }
}

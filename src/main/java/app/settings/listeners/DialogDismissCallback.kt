/*
 * Adapts a bottom sheet to DialogListener: dismissal closes the sheet, and item selection does
 * nothing.
 */
package app.settings.listeners

import app.listener.DialogListener
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogDismissCallback(
    private val dialog: BottomSheetDialog
) : DialogListener {
    override fun onDismiss() {
        dialog.dismiss()
    }

    override fun onItemSelected(position: Int) {
    }
}

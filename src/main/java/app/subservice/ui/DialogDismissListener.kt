/*
 * Adapts a BottomSheetDialog to DialogListener: dismissal closes the sheet, and item selection is
 * ignored.
 */
package app.subservice.ui

import app.listener.DialogListener
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class DialogDismissListener(private val dialog: BottomSheetDialog) :
    DialogListener {
    override fun onDismiss() = dialog.dismiss()

    override fun onItemSelected(position: Int) {}
}

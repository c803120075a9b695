/*
 * Adapts DialogListener so that a dismiss event closes the given bottom sheet; item selections are
 * ignored.
 */
package app.settings.listeners

import app.listener.DialogListener
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissDialogListener(private val dialog: BottomSheetDialog): DialogListener {
    override fun onItemSelected(pos: Int) {}
    override fun onDismiss() {
        dialog!!.dismiss()
    }
}

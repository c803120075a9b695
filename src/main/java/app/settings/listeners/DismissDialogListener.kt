package app.settings.listeners

import app.form.DialogCallback
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Only dismissal is handled; item selection is deliberately a no-op.
 */
class DismissDialogListener(private val dialog: BottomSheetDialog): DialogCallback {
    override fun onItemSelected(pos: Int) {}
    override fun onDismiss() {
        dialog!!.dismiss()
    }
}

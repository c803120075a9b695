/*
 * Closes a bottom sheet dialog when the listener is told it was dismissed. Item selections change
 * nothing.
 */
package field.service.schedule.management.software.jobForms.ui

import app.listener.DialogListener
import com.google.android.material.bottomsheet.BottomSheetDialog

class FormItemDialogListener(private val dialog: BottomSheetDialog) : DialogListener {
    override fun onItemSelected(position: Int) {
        // Selection is ignored here
    }

    override fun onDismiss() {
        dialog.dismiss()
    }
}

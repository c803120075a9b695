package field.service.schedule.management.software.jobForms.ui

import app.core.main.common.lib.listener.DialogCallback
import com.google.android.material.bottomsheet.BottomSheetDialog

class FormItemDialogListener(private val dialog: BottomSheetDialog) : DialogCallback {
    override fun onItemSelected(position: Int) {
        // Selection is ignored here
    }

    override fun onDismissRequested() {
        dialog.dismiss()
    }
}

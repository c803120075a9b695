package field.service.schedule.management.software.jobForms.ui

import app.core.main.common.lib.listener.DialogCallback
import e.i.a.f.f.d

class FormItemDialogListener(private val dialog: d) : DialogCallback {
    override fun onItemSelected(position: Int) {
        // Selection is ignored here
    }

    override fun onDismissRequested() {
        dialog.dismiss()
    }
}

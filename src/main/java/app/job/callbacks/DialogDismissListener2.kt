package app.job.callbacks

import app.dialog.DialogCallback
import e.i.a.f.f.d

/**
 * Only cancel closes the dialog; selecting an option does nothing.
 */
class DialogDismissListener2(private val dialog: d) : DialogCallback {

    override fun onOptionSelected(option: Int) = Unit

    override fun onCancel() {
        dialog.dismiss()
    }
}

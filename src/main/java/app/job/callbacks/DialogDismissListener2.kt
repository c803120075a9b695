package app.job.callbacks

import app.dialog.DialogCallback
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Only cancel closes the dialog; selecting an option does nothing.
 */
class DialogDismissListener2(private val dialog: BottomSheetDialog) : DialogCallback {

    override fun onOptionSelected(option: Int) = Unit

    override fun onCancel() {
        dialog.dismiss()
    }
}

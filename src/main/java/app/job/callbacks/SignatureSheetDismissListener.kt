package app.job.callbacks

import app.listener.DialogListener
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Only cancel closes the dialog; selecting an option does nothing.
 */
class SignatureSheetDismissListener(private val dialog: BottomSheetDialog) : DialogListener {

    override fun onItemSelected(option: Int) = Unit

    override fun onDismiss() {
        dialog.dismiss()
    }
}

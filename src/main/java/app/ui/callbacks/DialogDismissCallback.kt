package app.ui.callbacks

import app.listener.DialogListener
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Lets a bottom sheet be closed through the DialogListener interface.
 */
class DialogDismissCallback (private val dialog:BottomSheetDialog) : DialogListener {

    override fun onDismiss() {
        dialog.dismiss()
    }

    /**
     * Selections are ignored; only close has an effect.
     */
    override fun onItemSelected(p0: Int) {

    }
}

package app.ui.callbacks

import app.ui.common.DialogCallback
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Lets a bottom sheet be closed through the DialogCallback interface.
 */
class DialogDismissCallback (private val b:BottomSheetDialog) : DialogCallback {

    override fun close() {
        b.dismiss()
    }

    /**
     * Selections are ignored; only close has an effect.
     */
    override fun onSelected(p0: Int) {

    }
}

package app.settings.listeners

import app.ui.dialog.DialogCallback
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogDismissListener(
    private val dialog: BottomSheetDialog
) : DialogCallback {
    /**
     * Item selection is ignored here; this listener only closes the dialog.
     */
    override fun onSelected(index: Int) {}
    override fun onDismiss() { dialog.dismiss() }
}

package app.settings.listeners

import app.callbacks.DialogCallback
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogDismissCallback(
    private val dialog: BottomSheetDialog
) : DialogCallback {
    override fun dismissDialog() {
        // Only dismissal does anything; selecting an item has no effect.
        dialog.dismiss()
    }

    override fun onSelected(position: Int) {
    }
}

package app.jobform.listeners

import app.interfaces.DialogCallback
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Only dismissal matters here; selection events are ignored.
 */
class DialogDismisser(private val dialog: BottomSheetDialog) :
    DialogCallback {
    override fun onSelected(selection: Int) {}
    override fun onDismiss() {
        dialog.dismiss()
    }
}

/*
 * Closes the given bottom sheet when the listener reports a dismiss; item selections are ignored.
 */
package app.job.callbacks

import app.listener.DialogListener
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogCallback(private val dialog: BottomSheetDialog) : DialogListener {
    override fun onItemSelected(position: Int) {}
    override fun onDismiss() {
        dialog.dismiss()
    }
}

/*
 * A dialog listener that ignores item selections and closes the bottom sheet only when dismissal
 * is reported.
 */
package app.job.callbacks

import app.listener.DialogListener
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class DialogDismissCallback(private val dialog: BottomSheetDialog) : DialogListener {
    override fun onItemSelected(position: Int) {}
    override fun onDismiss() {
        dialog.dismiss()
    }
}

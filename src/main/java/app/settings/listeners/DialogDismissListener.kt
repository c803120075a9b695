/*
 * Bottom sheet listener that ignores item selections and only closes the given dialog when
 * dismissal is requested.
 */
package app.settings.listeners

import app.listener.DialogListener
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogDismissListener(
    private val dialog: BottomSheetDialog
) : DialogListener {
    override fun onItemSelected(index: Int) {}
    override fun onDismiss() { dialog.dismiss() }
}

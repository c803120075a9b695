/*
 * DialogListener that ignores item selection and only dismisses the bottom sheet it holds when
 * onDismiss is called.
 */
package app.settings.listeners

import app.listener.DialogListener
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissOnActionCallback(private val dialog: BottomSheetDialog) : DialogListener {
    override fun onItemSelected(position: Int) {
    }

    override fun onDismiss() {
        dialog.dismiss()
    }
}

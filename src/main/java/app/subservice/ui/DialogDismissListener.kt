package app.subservice.ui

import app.common.DialogCallback
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Gives the shared dialog callback the power to close the given sheet; item selection is ignored.
 */
internal class DialogDismissListener(private val dialog: BottomSheetDialog) :
    DialogCallback {
    override fun dismiss() = dialog.dismiss()

    override fun onItemSelected(position: Int) {}
}

package app.subservice.ui

import app.common.DialogCallback

/**
 * Gives the shared dialog callback the power to close the given sheet; item selection is ignored.
 */
internal class DialogDismissListener(private val dialog: e.i.a.f.f.d) :
    DialogCallback {
    override fun dismiss() = dialog.dismiss()

    override fun onItemSelected(position: Int) {}
}

package app.settings.listeners

import app.ui.dialog.DialogCallback

class DialogDismissListener(
    private val dialog: e.i.a.f.f.d
) : DialogCallback {
    /**
     * Item selection is ignored here; this listener only closes the dialog.
     */
    override fun onSelected(index: Int) {}
    override fun onDismiss() { dialog.dismiss() }
}

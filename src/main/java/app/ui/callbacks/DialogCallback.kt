package app.ui.callbacks

import app.listener.DialogListener

/**
 * Listener that only dismisses the given dialog; item clicks are ignored.
 */
class DialogCallback(private val dialog: e.i.a.f.f.d) : DialogListener{
    override fun onClose() {
        dialog.dismiss()
    }

    override fun onItemClick(p1: Int) {

    }
}

package app.job.callbacks

import app.listeners.DialogCallback

/**
 * Only dismissal is forwarded; item selection is ignored.
 */
class DialogController(private val dialog: e.i.a.f.f.d) : DialogCallback {
    override fun dismiss() {
        dialog.dismiss()
    }
    override fun onItemSelected(position: Int) {
    }
}

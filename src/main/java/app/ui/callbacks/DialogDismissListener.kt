package app.ui.callbacks

import app.listener.DialogCallback

/**
 * Bridges DialogCallback to closing the given dialog; progress updates are ignored.
 */
class DialogDismissListener(val dialog: e.i.a.f.f.d) : DialogCallback {

    override fun onDismiss() {
        dialog.dismiss()

    }

    override fun onProgress(progress: Int) {
    }
}

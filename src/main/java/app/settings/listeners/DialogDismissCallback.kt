package app.settings.listeners

import app.callbacks.DialogCallback

class DialogDismissCallback(
    private val dialog: e.i.a.f.f.d
) : DialogCallback {
    override fun dismissDialog() {
        // Only dismissal does anything; selecting an item has no effect.
        dialog.dismiss()
    }

    override fun onSelected(position: Int) {
    }
}

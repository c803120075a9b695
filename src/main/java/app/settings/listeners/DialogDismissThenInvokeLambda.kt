/*
 * Wraps a position callback so the bottom sheet is dismissed first and the callback then receives
 * the chosen position.
 */
package app.settings.listeners

import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogDismissThenInvokeLambda(
    private val dialog: BottomSheetDialog,
    private val callback: (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        dialog.dismiss()
        callback(position)
    }
}

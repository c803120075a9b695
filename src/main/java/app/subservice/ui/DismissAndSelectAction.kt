/*
 * Closes the bottom sheet first, then passes the checked item index to the wrapped callback.
 */
package app.subservice.ui


import com.google.android.material.bottomsheet.BottomSheetDialog
internal class DismissAndSelectAction(
    private val dialog: BottomSheetDialog,
    private val callback: (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(checkedItem: Int) {
        dialog.dismiss()
        callback(checkedItem)
    }
}

/*
 * Wraps a selection callback so the bottom sheet is dismissed first, then the chosen index is
 * passed on unchanged.
 */
package app.ui.callbacks

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class DismissAndNotifyAction(private val dialog: BottomSheetDialog,
                                      private val onSelected: (Int) -> Unit) : (Int) -> Unit
{
    override fun invoke(which : Int)
    {
        dialog.dismiss()
        onSelected(which)
    }
}

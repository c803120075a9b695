/*
 * Sets the enclosing bottom sheet's peek height to the measured height of the form, using main
 * when it exists and root otherwise.
 */
package app.staff.listeners

import android.view.View
import android.view.ViewTreeObserver
import app.ui.binding.FormFieldBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetLayoutListener(
    private val binding: FormFieldBinding,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removing itself first makes this run only once, on the first layout pass after the views
        // have been measured.
        binding.main?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        val parent = binding.root.parent as View
        val sheetBehavior = BottomSheetBehavior.from(parent)
        sheetBehavior.setPeekHeight(binding.main?.measuredHeight ?: binding.root.measuredHeight)
        binding.root.requestLayout()
    }
}

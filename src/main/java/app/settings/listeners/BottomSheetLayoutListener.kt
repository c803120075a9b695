/*
 * Sets a bottom sheet's peek height to its content's measured height once, on the first global
 * layout after measuring.
 */
package app.settings.listeners

import android.view.View
import android.view.ViewTreeObserver
import app.ui.binding.FormFieldBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetLayoutListener(private val binding: FormFieldBinding) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val container = binding.main ?: return
        // Removed first so later layout passes do not set the peek height again.
        container.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val v = binding.root.parent as View
        BottomSheetBehavior.from(v).peekHeight = container.measuredHeight
        binding.root.requestLayout()
    }
}

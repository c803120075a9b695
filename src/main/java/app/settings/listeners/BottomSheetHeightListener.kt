package app.settings.listeners

import android.view.View
import android.view.ViewTreeObserver
import app.ui.binding.CountryCodeBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Sets the bottom sheet peek height to the measured content height once, so the sheet opens fully
 * expanded to its content.
 */
class BottomSheetHeightListener(private val binding: CountryCodeBinding) :
    ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Runs only once: the listener is removed before any layout changes, which would otherwise
     * trigger it again.
     */
    override fun onGlobalLayout() {
        // Remove the listener to prevent multiple calls
        binding.phoneContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // Retrieve the height of the bottom sheet content
        val bottomSheetHeight = binding.phoneContainer.measuredHeight
        // Set the height of the bottom sheet
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.root.parent as View)
        // The parent of the root must be the view carrying BottomSheetBehavior, or from() throws.
        bottomSheetBehavior.peekHeight = bottomSheetHeight
        binding.root.requestLayout()
    }
}

package app.settings.listeners

import android.view.View
import android.view.ViewTreeObserver
import app.ui.binding.HeaderItemBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

class UserAddressSheetLayoutListener(
    private val binding: HeaderItemBinding
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Runs once: the listener removes itself first, so the layout pass triggered by requestLayout
     * does not call it again.
     */
    override fun onGlobalLayout() {
        binding.rootLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val bottomSheetBehavior: BottomSheetBehavior<*>
        bottomSheetBehavior =
            BottomSheetBehavior.from(binding.root.parent as View)
        // The peek height equals the content's measured height, so the sheet opens fully expanded.
        bottomSheetBehavior.peekHeight = binding.rootLayout.measuredHeight
        binding.root.requestLayout()
    }
}

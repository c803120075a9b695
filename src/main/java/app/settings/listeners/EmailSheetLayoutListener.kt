package app.settings.listeners

import android.view.View
import android.view.ViewTreeObserver
import app.ui.binding.EmailInviteBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Sets the email sheet's peek height to its measured content once, so the sheet opens fully
 * expanded.
 */
class EmailSheetLayoutListener(private val binding: EmailInviteBinding) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        binding.llRoot.viewTreeObserver.removeOnGlobalLayoutListener(this)
        BottomSheetBehavior.from(binding.root.parent as View).peekHeight = binding.llRoot.measuredHeight
        binding.root.requestLayout()
    }
}

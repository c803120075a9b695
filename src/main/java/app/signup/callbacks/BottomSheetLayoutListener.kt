/*
 * Once the email invite sheet is laid out, sets the enclosing bottom sheet's peek height to the
 * measured height of its root layout.
 */
package app.signup.callbacks

import android.view.View
import android.view.ViewTreeObserver
import app.ui.binding.EmailInviteBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetLayoutListener(private val binding: EmailInviteBinding) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Removed first so the peek height is set once, after a layout pass has produced a real
        // measured height.
        binding.llRoot.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val parent = binding.root.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior.setPeekHeight(binding.llRoot.measuredHeight)
        binding.root.requestLayout()
    }
}

/*
 * Sets the bottom sheet's collapsed (peek) height to the day layout's measured height, so it only
 * gives a useful size once that layout has been measured.
 */
package app.calendar.controller

import android.view.View
import app.ui.binding.ChooseDaysBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetPeekHeightAction(private val bottomSheetCustomerBinding: ChooseDaysBinding) :
    () -> Unit {
    override fun invoke() {
        val behavior: BottomSheetBehavior<View> =
            BottomSheetBehavior.from(bottomSheetCustomerBinding.root.parent as View)
        behavior.peekHeight = bottomSheetCustomerBinding.dayLayout.measuredHeight
        bottomSheetCustomerBinding.root.requestLayout()
    }
}

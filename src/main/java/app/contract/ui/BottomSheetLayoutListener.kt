/*
 * Sets the discount bottom sheet's collapsed height to the measured height of row3, once that row
 * has been laid out.
 */
package app.contract.ui

import android.view.View
import android.view.ViewTreeObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import field.service.schedule.management.software.contract.ui.ContractBillingActivity

class BottomSheetLayoutListener(private val activity: ContractBillingActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removing itself first makes this run only once. measuredHeight is only valid after a
        // layout pass, which is why this runs from a layout callback.
        activity.bottomSheetDiscountBinding.row3.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val parent = activity.bottomSheetDiscountBinding.root.parent as View
        val mBottomSheetBehavior = BottomSheetBehavior.from(parent)
        mBottomSheetBehavior.setPeekHeight(activity.bottomSheetDiscountBinding.row3.measuredHeight)
        activity.bottomSheetDiscountBinding.root.requestLayout()
    }
}

/*
 * Sizes the discount bottom sheet after its first layout pass, setting its peek height to row3's
 * measured height so the collapsed sheet is as tall as that row.
 */
package app.contract.ui

import android.view.View
import android.view.ViewTreeObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import field.service.schedule.management.software.contract.ui.EditContractBillingActivity

class DiscountLayoutListener(private val activity : EditContractBillingActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
                // Removing the listener first keeps later layout passes from repeating this;
                // bottomSheetDiscountBinding must be non-null throughout.
                activity.bottomSheetDiscountBinding!!.row3.viewTreeObserver.removeOnGlobalLayoutListener(this)
                BottomSheetBehavior.from(activity.bottomSheetDiscountBinding!!.root.parent as View).apply {
                    peekHeight = activity.bottomSheetDiscountBinding!!.row3.measuredHeight
                }
                activity.bottomSheetDiscountBinding!!.root.requestLayout()
            }
}

package app.job.callbacks

import android.view.View
import android.view.ViewTreeObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import field.service.schedule.management.software.job.ui.CreateJobActivity

class BottomSheetLayoutListener(private val activity: CreateJobActivity) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * This runs once, after the first layout pass, because row3's measured height is only known after
     * layout. The behavior gets that height, then the sheet is laid out again.
     */
    override fun onGlobalLayout() {
        // Removed first, as on the contract screen: the relayout below would otherwise call it again
        // on every pass, without end.
        activity.bottomSheetDiscountBinding.row3.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val bottomSheetBehavior = BottomSheetBehavior.from(activity.bottomSheetDiscountBinding.root.parent as View)
        bottomSheetBehavior.setPeekHeight(activity.bottomSheetDiscountBinding.row3.measuredHeight)
        activity.bottomSheetDiscountBinding.root.requestLayout()
    }
}

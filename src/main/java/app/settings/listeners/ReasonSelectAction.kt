/*
 * Callback for a reason picked from a bottom sheet on the job settings screen. It stores the
 * reason's id in the view model, using 0 when the id is null, and posts the reason's name to the
 * view model's LiveData before closing the sheet.
 */
package app.settings.listeners

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velrevo.model.Reason
import field.service.schedule.management.software.settings.ui.JobSettingActivity

class ReasonSelectAction(
    private val reasons: ArrayList<Reason>,
    private val activity: JobSettingActivity,
    private val dialog: BottomSheetDialog
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        // A position outside the list throws before anything is stored.
        val reason = reasons[p1]
        activity.viewModel.selectedReasonId = reason.id ?: 0
        activity.viewModel.selectedReasonName.value = reason.name
        // Set before dismiss() so the sheet slides out instead of vanishing.
        dialog.dismissWithAnimation = true
        dialog.dismiss()
    }
}

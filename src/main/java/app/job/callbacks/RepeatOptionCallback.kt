package app.job.callbacks

import com.google.android.material.bottomsheet.BottomSheetDialog
import field.service.schedule.management.software.job.ui.JobVisitsListActivity

/** The filter sheet of the visits list: shows the visits of the picked filter and closes the sheet. */
class RepeatOptionCallback(
    private val activity: JobVisitsListActivity,
    private val dialog: BottomSheetDialog,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        activity.selectedFilter = index
        activity.binding.titleText.text = activity.filterOptions[index].name
        activity.loadVisits(index)
        dialog.dismiss()
    }
}

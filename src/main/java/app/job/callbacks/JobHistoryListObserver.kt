package app.job.callbacks

import androidx.lifecycle.Observer
import app.job.model.JobHistoryWithStaff
import app.ui.adapter.JobHistoryAdapter
import field.service.schedule.management.software.job.ui.JobHistoryDetailActivity

/**
 * Fills the job history list, removing duplicate entries for staff users.
 */
class JobHistoryListObserver(
    private val activity: JobHistoryDetailActivity
) : Observer<List<JobHistoryWithStaff>> {
    override fun onChanged(historyWithStaffs: List<JobHistoryWithStaff>) {
        if (activity.viewModel.user?.userType?.equals("staff", ignoreCase = true) == true) {
            val checkList: MutableMap<String, JobHistoryWithStaff> = HashMap()

            // Throws if the list is null for staff, and an empty list keeps the one already shown.
            if (historyWithStaffs!!.isEmpty()) {
                return
            }

            for (i in historyWithStaffs) {
                // The key is jobId_historyId, so a later entry replaces an earlier one with the
                // same key, and HashMap order is then fixed by sorting.
                checkList[i.jobHistoryEntity.jobId.toString() + "_" + i.jobHistoryEntity.id] =
                    i
            }

            val list2 = ArrayList<JobHistoryWithStaff>()
            list2.addAll(checkList.values)
            (activity.binding.historyList.adapter as JobHistoryAdapter).submitList(
                list2.sortedWith(ServiceItemComparator())
            )

        } else {
            (activity.binding.historyList.adapter as JobHistoryAdapter).submitList(historyWithStaffs)
        }
    }

}

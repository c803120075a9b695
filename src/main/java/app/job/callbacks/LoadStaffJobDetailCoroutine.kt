/*
 * Reloads the job data for the given staff id, then redraws the product list so its adapter shows
 * the new data.
 */
package app.job.callbacks

import field.service.schedule.management.software.job.ui.StaffJobDetailActivity

suspend fun loadStaffJobDetail(activity: StaffJobDetailActivity, staffId: Int) {
    activity.viewModel.setJobData(staffId)
    activity.binding.productList.adapter
        ?.notifyDataSetChanged()
}

/*
 * Reads the request, quote and job ids from the launching intent into the view model, then starts
 * observing job history with staff for those ids. Missing extras default to -1.
 */
package app.job.callbacks

import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.job.ui.JobHistoryDetailActivity

suspend fun JobHistoryDetailActivity.loadJobHistoryIds() {
    viewModel.setHistoryIds(
        intent.getIntExtra("request_id", -1),
        intent.getIntExtra("quote_id", -1),
        intent.getIntExtra("job_id", -1)
    )
    // The list keeps request, quote and job order and skips any id that is null. If the schedule
    // DAO is null, historyData stays null and nothing is observed.
    val ids = mutableListOf<Int>()
    viewModel.historyIds?.requestId?.let { ids.add(it.toInt()) }
    viewModel.historyIds?.quoteId?.let { ids.add(it.toInt()) }
    viewModel.historyIds?.jId?.let { ids.add(it.toInt()) }
    historyData = MyBaseApp.instance.lHelper.scheduleDao?.observeJobHistoryWithStaff(ids)
    historyData?.observe(this@loadJobHistoryIds, historyObserver)
}

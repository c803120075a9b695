/*
 * Opens JobDetailsActivity for the job behind a tapped row of the contract details history list,
 * passing its id as "job_id".
 */
package app.contract.ui

import android.content.Intent
import app.adapter2.ContractHistoryAdapter
import app.contract.bean.ContractJobsBean
import field.service.schedule.management.software.contract.ui.ContractDetailsActivity
import field.service.schedule.management.software.job.ui.JobDetailsActivity

class HistoryItemClickRef(
    private val receiver: ContractDetailsActivity,
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // Both casts throw if the adapter is not a ContractHistoryAdapter or the item is not a
        // ContractJobsBean.
        val adapter = receiver.binding.detailsList.adapter as ContractHistoryAdapter
        val jobListBean = adapter.getItem(position) as ContractJobsBean
        receiver.startActivity(
            Intent(receiver, JobDetailsActivity::class.java)
                .putExtra("job_id", jobListBean.id)
        )
    }
}

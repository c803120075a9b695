/*
 * Opens ViewJobFormActivity for a tapped job-forms row. It passes the form's fUuid, the job id,
 * and the view model's job detail and its customer as intent extras.
 */
package app.job.callbacks

import android.content.Intent
import android.os.Bundle
import app.job.form.adapter.JobFormsListAdapter
import com.velrevo.model.FCForm
import field.service.schedule.management.software.jobForm.ui.ViewJobFormActivity

/**
 * Handles a tap on a row of the job forms list: opens the form's viewer.
 */
class JobFormItemClick(private val receiver: JobDetailFragment) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        val adapter = receiver.binding.recyclerView.adapter as JobFormsListAdapter
        // The cast throws ClassCastException if the row holds anything other than an FCForm.
        val item = adapter.getItem(position) as FCForm
        val intent = Intent(receiver.requireActivity(), ViewJobFormActivity::class.java)
        val bundle = Bundle()
        intent.putExtra("form_id", item.fUuid)
        // Both parcelables are null while jobLiveData has no value yet.
        bundle.putParcelable(
            "customer_bean",
            receiver.viewModel.jobLiveData.value?.customerEntity
        )
        // job_id is written again through bundle2 below; putExtras merges bundles, so that Int
        // value under the same key replaces this one.
        intent.putExtra("job_id", receiver.viewModel.jobId)
        bundle.putParcelable(
            "parent_job_detail_bean",
            receiver.viewModel.jobLiveData.value
        )
        intent.putExtras(bundle)
        val bundle2 = Bundle()
        bundle2.putInt("job_id", receiver.viewModel.jobId)
        intent.putExtras(bundle2)
        receiver.startActivity(intent)
    }
}

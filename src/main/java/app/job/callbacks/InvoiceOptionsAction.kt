package app.job.callbacks

import android.content.Intent
import app.listener.DialogListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import field.service.schedule.management.software.job.ui.JobFinishedSuccessfulActivity
import field.service.schedule.management.software.job.ui.JobInvoiceActivity

/**
 * The generate-invoice sheet shown after a visit of a job with several visits is finished: 0
 * invoices the finished visit, 1 the whole (parent) job. Either way the invoice screen opens and,
 * once it closes, the user goes home (JobFinishedNavigator).
 */
class InvoiceOptionsAction(
    private val dialog: BottomSheetDialog,
    private val activity: JobFinishedSuccessfulActivity
) : DialogListener {

    override fun onDismiss() {
        dialog.dismiss()
    }

    override fun onItemSelected(position: Int) {
        dialog.dismiss()
        val viewModel = activity.viewModel
        val jobId = when (position) {
            0 -> viewModel.currentJob?.jobEntity?.id ?: viewModel.lastJobId
            1 -> viewModel.previousJob?.jobEntity?.id ?: return
            else -> return
        }
        val intent = Intent(activity, JobInvoiceActivity::class.java)
        intent.putExtra("job_id", jobId)
        activity.launchForResult(intent, JobFinishedNavigator(activity))
    }
}

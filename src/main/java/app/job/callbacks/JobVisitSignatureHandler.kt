/*
 * Option 1 opens SignatureActivity with the job id in the "job_id" extra. Any other option shows
 * the finish-job yes/no dialog, whose answer goes to JobVisitCompleteHandler, which acts only on
 * 1.
 */
package app.job.callbacks

import android.content.Intent
import app.util2.AppUtils
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.ui.JobVisitDetailsActivity
import field.service.schedule.management.software.job.ui.SignatureActivity

class JobVisitSignatureHandler(private val activity: JobVisitDetailsActivity) :
    (Int) -> Unit {
    override fun invoke(option: Int) {
        if (option == 1) {
            val intent = Intent(activity, SignatureActivity::class.java)
            intent.putExtra("job_id", activity.viewModel.jobId)
            activity.startActivity(intent)
        } else {
            AppUtils.showYesNoDialogWithCallback(
                activity,
                message = activity.getString(R.string.msg_finish_job),
                function = JobVisitCompleteHandler(activity)
            )
        }
    }
}

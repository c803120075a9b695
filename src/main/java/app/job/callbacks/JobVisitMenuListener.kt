/*
 * Handles picks from a bottom-sheet menu on the visit details screen. It closes the sheet first,
 * then either builds an intent for another screen or runs its own flow. Positions 0, 2 and 3 fall
 * through to the shared startActivity at the end. Position 4 launches for a result, position 5
 * asks for confirmation before deleting, and any other position does nothing more; all three of
 * these return early. Job ids are read with safe calls from the view model's jobLiveData.
 */
package app.job.callbacks

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import app.listener.DialogListener
import app.ui2.ProgressDialog
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.ui.CancelJobActivity
import field.service.schedule.management.software.job.ui.CreateVisitActivity
import field.service.schedule.management.software.job.ui.JobHistoryDetailActivity
import field.service.schedule.management.software.job.ui.JobInvoiceActivity
import field.service.schedule.management.software.job.ui.JobVisitDetailsActivity

class JobVisitMenuListener(
    private val dialog: BottomSheetDialog,
    private val visitActivity: JobVisitDetailsActivity
) : DialogListener {
    // 0 adds a visit, 2 shows history, 3 opens the invoice, 4 cancels the job, 5 deletes the visit
    override fun onItemSelected(position: Int) {
        // Dismissing before the branch closes the sheet for every position, including ones the
        // when ignores.
        dialog.dismiss()
        // Assigned only in the branches that reach startActivity; the branches that return never
        // need it.
        val intent: Intent
        when (position) {
            0 -> {
                intent = Intent(visitActivity, CreateVisitActivity::class.java)
                val b = Bundle()
                intent.putExtra("is_from", 0)
                intent.putExtra("is_from_option", 1)
                intent.putExtra(
                    "job_id", visitActivity.viewModel.jobLiveData.value?.jobEntity?.id
                )
                // Unlike job_id, the parent id falls back to 0 when selectedJob has no value.
                intent.putExtra(
                    "parent_job_id",
                    visitActivity.viewModel.selectedJob.value?.jobEntity?.id ?: 0
                )
                // Both the parent job (selectedJob) and the current job (jobLiveData) go into a
                // bundle as parcelables, which is merged into the intent below.
                b.putParcelable(
                    "parent_job_detail_bean",
                    visitActivity.viewModel.selectedJob.value
                )
                b.putParcelable(
                    "job_detail_bean",
                    visitActivity.viewModel.jobLiveData.value
                )
                intent.putExtras(b)
            }

            2 -> {
                intent = Intent(visitActivity, JobHistoryDetailActivity::class.java)
                intent.putExtra(
                    "job_id",
                    visitActivity.viewModel.jobLiveData.value?.jobEntity?.id
                )
            }

            3 -> {
                intent = Intent(visitActivity, JobInvoiceActivity::class.java)
                intent.putExtra(
                    "job_id",
                    visitActivity.viewModel.jobLiveData.value?.jobEntity?.id
                )
            }

            4 -> {
                intent = Intent(visitActivity, CancelJobActivity::class.java)
                intent.putExtra(
                    "job_id",
                    visitActivity.viewModel.jobLiveData.value?.jobEntity?.id
                )
                // Only RESULT_OK closes the details screen; any other result leaves it open.
                visitActivity.launchForResult(intent, callback = {
                    if (it.resultCode == Activity.RESULT_OK) {
                        visitActivity.
                                finish()
                    }
                })

                // Returning here stops the shared startActivity from launching the cancel screen a
                // second time.
                return
            }

            5 -> {
                // On confirmation, this shows a full-screen, non-cancelable progress dialog kept
                // in LoadingDialogManager. It then asks the repository to delete using the stored
                // auth token, or an empty string if none is saved, and the view model's jobId
                // rather than the jobLiveData id. VisitResponseObserver handles the reply for the
                // lifetime of the activity.
                AppUtils.showYesNoDialog(visitActivity,
                    message = visitActivity.getString(R.string.msg_delete_visit),
                    positiveButton = visitActivity.getString(R.string.btn_delete),
                    negativeButton = visitActivity.getString(R.string.btn_cancel),
                    function = {
                        LoadingDialogManager.progressDialog =
                            ProgressDialog(visitActivity).apply { setCancelable(false) }
                        LoadingDialogManager.progressDialog?.setCanceledOnTouchOutside(false)
                        LoadingDialogManager.progressDialog?.setCancelable(false)
                        if (LoadingDialogManager.progressDialog != null && !LoadingDialogManager.progressDialog!!.isShowing) LoadingDialogManager.progressDialog?.show()
                        LoadingDialogManager.progressDialog?.window?.setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        field.service.schedule.management.software.base.MyBaseApp.instance.jobRepository.deleteJob(
                            visitActivity.viewModel.preferences.getString("user_authentication_token", "") ?: "",
                            visitActivity.viewModel.jobId
                        )
                            .observe(visitActivity, VisitResponseObserver(visitActivity))
                    })
                // The confirmation dialog does the work, so no screen is started here.
                return
            }

            else -> {
                // Unknown positions, including 1, only close the sheet.
                return
            }
        }
        visitActivity.startActivity(intent)
    }


    /**
     * Closing the menu without a pick just dismisses the sheet.
     */
    override fun onDismiss() {
        dialog.dismiss()
    }
}

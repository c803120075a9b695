/*
 * Reacts to the API result of completing a job visit. It always closes the shared progress dialog
 * first. A 200 response logs analytics, may prompt for a rating, resets the per-job signature-step
 * preference and the shared timer, and then replaces this screen with JobFeedActivity. Any other
 * response code goes to AppUtils.handleApiError. A result with no data goes to the activity's own
 * error handler.
 */
package app.job.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import analytics.core.Analytics;
import androidx.lifecycle.Observer;
import app.network.result.ApiResult;
import app.state.TimerState;
import app.util2.AppUrls;
import app.util2.AppUtils;
import app.util2.EventNames;
import app.util2.LoadingDialogManager;
import app.util2.PreferenceUtils;

import com.velrevo.model.JobResponse;
import com.velrevo.model.JobResponseResponseData;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.database.entities.JobEntity;
import field.service.schedule.management.software.job.models.JobWithCustomerModel;
import field.service.schedule.management.software.job.ui.JobFeedActivity;
import field.service.schedule.management.software.job.ui.JobVisitDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class JobVisitStatusObserver implements Observer {
    public final JobVisitDetailsActivity activity;

    public JobVisitStatusObserver(JobVisitDetailsActivity jobVisitDetailsActivity) {
        this.activity = jobVisitDetailsActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        final JobVisitDetailsActivity jobVisitDetailsActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(jobVisitDetailsActivity, "this$0");
        // Runs for every result, success or not, and clears the static reference so a later
        // loading dialog starts fresh.
        Dialog dialog = LoadingDialogManager.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = LoadingDialogManager.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        // A null body means the call failed at a lower level, so control falls to the handler at
        // the end with apiResult.error.
        JobResponse model = (JobResponse) apiResult.data;
        if (model != null) {
            Integer responseCode = model.responseCode;
            // -1 is the default for two different values: the parent job status on success and the
            // error code on failure.
            int status = -1;
            if (responseCode != null && responseCode.intValue() == 200) {
                Analytics analytics = Analytics.instance;
                String eventName = EventNames.INSTANCE.getJobComplete().getValue();
                JobWithCustomerModel value = (JobWithCustomerModel) jobVisitDetailsActivity.getViewModel().getJobLiveData().getValue();
                JSONObject jsonObject = null;
                if (value != null) {
                    jsonObject = app.extensions.Analytics.buildJobParams(value, jobVisitDetailsActivity.getViewModel().user);
                }
                // With no job loaded, the event is logged with an empty JSONObject instead of job
                // parameters.
                app.extensions.Analytics.logEvent(analytics, eventName, jsonObject == null ? new JSONObject() : jsonObject);
                jobVisitDetailsActivity.getViewModel().shouldShowRatingPrompt(AppUrls.pageSize, "job_complete_count");
                jobVisitDetailsActivity.logScreenEvent(EventNames.INSTANCE.getJobSignature().getValue());
                // The key is the job id followed by the suffix; job 42 gives
                // "42job_notes_signature_steps", and it is set to -1.
                PreferenceUtils.save(jobVisitDetailsActivity.getViewModel().getPreferences(),
                        new StringBuilder()
                                .append(jobVisitDetailsActivity.getViewModel().jobId)
                                .append("job_notes_signature_steps")
                                .toString(),
                        -1);
                // The timer state is shared and static, so it is cleared here to keep the
                // completed job's time off the next job.
                TimerState.INSTANCE.setElapsedMillis(0L);
                TimerState.INSTANCE.setTimerText("--:--:--");
                Intent intent = new Intent(jobVisitDetailsActivity, JobFeedActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtra("job_id", jobVisitDetailsActivity.getViewModel().jobId);
                JobWithCustomerModel value2 = (JobWithCustomerModel) jobVisitDetailsActivity.getViewModel().getJobLiveData().getValue();
                JobEntity job;
                Integer parentJobId;
                int parentId;
                // Falls back to -1 when the job, its entity or its parentJobId is missing.
                if (value2 != null && (job = value2.jobEntity) != null && (parentJobId = job.parentJobId) != null) {
                    parentId = parentJobId;
                } else {
                    parentId = -1;
                }
                intent.putExtra("parent_job_id", parentId);
                JobResponse model2 = (JobResponse) apiResult.data;
                if (model2 != null) {
                    JobResponseResponseData responseData = model2.responseData;
                    if (responseData != null) {
                        // The status comes from the server response, not from the local job:
                        // parentJobStatus, or -1 if it is absent.
                        Integer jobStatus = responseData.parentJobStatus;
                        if (jobStatus != null) {
                            status = jobStatus;
                        }
                    }
                }
                intent.putExtra("job_status", status);
                intent.putExtras(bundle);
                jobVisitDetailsActivity.startActivity(intent);
                // Finishing makes Back skip this details screen after the job feed opens.
                jobVisitDetailsActivity.finish();
                return;
            }
            // For a non-200 body, the code defaults to -1 when missing and the message falls back
            // to the generic API error string.
            AppUtils appUtils = AppUtils.INSTANCE;
            JobResponse model3 = (JobResponse) apiResult.data;
            if (model3 != null) {
                Integer responseCode3 = model3.responseCode;
                if (responseCode3 != null) {
                    status = responseCode3;
                }
            }
            String message = null;
            JobResponse model4 = (JobResponse) apiResult.data;
            if (model4 != null) {
                message = model4.responseMessage;
            }
            if (message == null) {
                message = jobVisitDetailsActivity.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_error_api_call)");
            }
            appUtils.handleApiError(jobVisitDetailsActivity, status, message);
            return;
        }
        jobVisitDetailsActivity.handleApiError(apiResult.error);
    }
}

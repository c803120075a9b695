/*
 * Handles the result of saving a job note for the attachments fragment. After the progress dialog
 * is closed, a 200 response shows an alert whose text depends on whether the current job is a
 * visit. Any other returned body is passed with its code and message to the common API error
 * handler. A result without a body shows the fragment's error message.
 */
package app.job.callbacks;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.velrevo.model.JobResponse;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.database.entities.JobEntity;
import field.service.schedule.management.software.job.models.JobWithCustomerModel;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import app.util2.EmptyAction;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class JobNoteResultObserver implements Observer {
    public final JobAttachmentsFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        JobAttachmentsFragment fragment = this.fragment;
        ApiResult result = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        LoadingDialogManager.INSTANCE.dismissProgress();
        JobResponse jobResponse = (JobResponse) result.data;
        if (jobResponse != null) {
            Integer responseCode = jobResponse.responseCode;
            if ((responseCode != null && responseCode.intValue() == 200) == true) {
                LoadingDialogManager loadingDialogManager = LoadingDialogManager.INSTANCE;
                FragmentActivity requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // The success alert gets an empty title, and its action does nothing on dismiss.
                loadingDialogManager.showAlert(requireActivity);
                JobWithCustomerModel jobWithCustomerModel = (JobWithCustomerModel) fragment.getViewModel().getJobLiveData().getValue();
                JobEntity job;
                // The job type is read from the view model's live job; a null model, job or type
                // selects the job-note text.
                String jobType = (jobWithCustomerModel == null || (job = jobWithCustomerModel.jobEntity) == null) ? null : job.reqType;
                // The comparison is case-sensitive, so only exactly visit selects the visit-note
                // message; for example, Visit gets the job-note text.
                String string = fragment.getString(StringsKt.equals(jobType, "visit", false) ? R.string.msg_visit_note_updated : R.string.msg_job_note_updated);
                Intrinsics.checkNotNullExpressionValue(string, "getString(\n             …                        )");
                loadingDialogManager.updateAlert("", string, EmptyAction.INSTANCE);
                return;
            }
        }
        if (result.data != null) {
            AppUtils appUtils = AppUtils.INSTANCE;
            // requireActivity throws if the fragment is not attached, so this branch needs the
            // fragment attached when the result arrives.
            FragmentActivity requireActivity2 = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
            JobResponse jobResponse2 = (JobResponse) result.data;
            // -1 is passed when the body lacks a response code, and the generic API error text
            // replaces a missing message.
            int code = -1;
            Integer errorCode;
            if (!(jobResponse2 == null || (errorCode = jobResponse2.responseCode) == null)) {
                code = errorCode.intValue();
            }
            JobResponse jobResponse3 = (JobResponse) result.data;
            String responseMessage = jobResponse3 == null ? null : jobResponse3.responseMessage;
            if (responseMessage == null) {
                responseMessage = fragment.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(responseMessage, "getString(R.string.msg_error_api_call)");
            }
            appUtils.handleApiError(requireActivity2, code, responseMessage);
            return;
        }
        fragment.showErrorMessage(result.error);
    }

    public JobNoteResultObserver(JobAttachmentsFragment jobAttachmentsFragment) {
        this.fragment = jobAttachmentsFragment;
    }
}

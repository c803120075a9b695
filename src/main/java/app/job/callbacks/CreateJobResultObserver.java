/*
 * Handles the result of a job save request for the create-job screen. On each result it sets the
 * busy flag and closes the progress dialog, then takes one of three branches. A response code of
 * 200 logs a job-updated event and shows a success alert naming the customer. Any other returned
 * body goes to the shared API error handler with its code and message. A result with no body
 * passes its error to the activity's own handler.
 */
package app.job.callbacks;

import androidx.lifecycle.Observer;

import com.velrevo.model.JobResponse;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.database.entities.CustomerEntity;
import field.service.schedule.management.software.job.ui.CreateJobActivity;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.EventNames;
import app.util2.LoadingDialogManager;

import kotlin.jvm.internal.Intrinsics;

public final class CreateJobResultObserver implements Observer {
    public final CreateJobActivity activity;

    @Override
    public final void onChanged(Object obj) {
        CreateJobActivity activity = this.activity;
        ApiResult result = (ApiResult) obj;
        CreateJobActivity.Companion companion = CreateJobActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The busy flag is set to true on every result, success or failure, before any branch is
        // taken.
        activity.getViewModel().getBusyLive().setValue(Boolean.TRUE);
        LoadingDialogManager.INSTANCE.dismissProgress();
        JobResponse jobResponse = (JobResponse) result.data;
        // Starts empty so the success message still formats when no customer is loaded or the
        // customer has no name.
        String customerName = "";
        if (jobResponse != null) {
            Integer responseCode = jobResponse.responseCode;
            if (responseCode != null && responseCode.intValue() == 200) {
                activity.logAppEvent(EventNames.INSTANCE.getJobUpdated().getValue());
                LoadingDialogManager.INSTANCE.showAlert(activity);
                String title = activity.getString(R.string.title_job_update_successfully);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.title_job_update_successfully)");
                Object[] objArr = new Object[1];
                CustomerEntity customerEntity = (CustomerEntity) activity.getViewModel().getCustomerLive().getValue();
                if (customerEntity != null && customerEntity.name != null) {
                    customerName = customerEntity.name;
                }
                objArr[0] = customerName;
                String string = activity.getString(R.string.msg_job_updated, objArr);
                Intrinsics.checkNotNullExpressionValue(string, "getString(\n             …                        )");
                // The listener gets the activity, so dismissing the alert acts on this screen; the
                // return keeps the error branches from running after a success.
                LoadingDialogManager.INSTANCE.updateAlert(title, string, new CreateJobDialogListener(activity));
                return;
            }
        }
        if (result.data != null) {
            AppUtils appUtils = AppUtils.INSTANCE;
            JobResponse jobResponse2 = (JobResponse) result.data;
            // -1 is passed when the body has no response code. For example, a body with code 500
            // passes 500, and a body without a code passes -1.
            int code = -1;
            Integer errorCode;
            if (!(jobResponse2 == null || (errorCode = jobResponse2.responseCode) == null)) {
                code = errorCode.intValue();
            }
            JobResponse jobResponse3 = (JobResponse) result.data;
            String responseMessage = jobResponse3 == null ? null : jobResponse3.responseMessage;
            // A body without a message falls back to the generic API error text.
            if (responseMessage == null) {
                responseMessage = activity.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(responseMessage, "getString(R.string.msg_error_api_call)");
            }
            appUtils.handleApiError(activity, code, responseMessage);
            return;
        }
        // Reached only when result.data is null; the error field then goes to the activity's own
        // handler.
        activity.handleApiError(result.error);
    }

    public CreateJobResultObserver(CreateJobActivity createJobActivity) {
        this.activity = createJobActivity;
    }
}

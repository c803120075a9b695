/*
 * Handles the result of the cancel-job request on the cancel screen. Each emission first closes
 * the shared progress dialog, then branches three ways. A result with no response body sends its
 * error to the activity's own error handler. A body with code 200 logs a cancel analytics event,
 * shows the server message, returns RESULT_OK and finishes the screen. Any other body goes to the
 * general API error handler with its code and message.
 */
package app.job.callbacks;

import android.app.Activity;
import android.app.Dialog;

import com.velrevo.model.JobResponse;
import com.velrevo.model.User;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.job.models.JobWithCustomerModel;
import field.service.schedule.management.software.job.ui.CancelJobActivity;

import org.json.JSONObject;

import analytics.core.Analytics;
import androidx.lifecycle.Observer;
import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.EventNames;
import app.util2.LoadingDialogManager;
import kotlin.jvm.internal.Intrinsics;

/*
 Callback for the cancel job API
 */

public final class CancelJobObserver implements Observer {
    /**
     * Screen that receives the toast, the result code and the finish call; its view model supplies
     * the job used for the analytics parameters.
     */
    public final CancelJobActivity activity;
    /**
     * User combined with the job to build the analytics parameters; it is read only on the success
     * path.
     */
    public final User user;

    public CancelJobObserver(CancelJobActivity cancelJobActivity, User user) {
        this.activity = cancelJobActivity;
        this.user = user;
    }

    @Override
    public final void onChanged(Object obj) {
        CancelJobActivity cancelJobActivity = this.activity;
        User user = this.user;
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(cancelJobActivity, "this$0");
        // The dialog is held in a static field shared across screens, so it is both dismissed and
        // cleared to null so the next request starts with no dialog recorded.
        Dialog dialog = LoadingDialogManager.progressDialog;
        String str = null;
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = LoadingDialogManager.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        JobResponse jobResponse = (JobResponse) apiResult.data;
        if (jobResponse != null) {
            Integer responseCode = jobResponse.responseCode;
            boolean z = false;
            // Only an exact code of 200 counts as success; a null code falls through to the error
            // branch.
            if (responseCode != null && responseCode.intValue() == 200) {
                z = true;
            }
            if (z) {
                Analytics analytics = Analytics.instance;
                String eventName = EventNames.INSTANCE.getJobCancel().getValue();
                JobWithCustomerModel jobWithCustomerModel = cancelJobActivity.getViewModel().jobWithCustomer;
                // With no job loaded the event is still logged, with an empty JSON object as its
                // parameters.
                JSONObject json = jobWithCustomerModel == null ? null : app.extensions.Analytics.buildJobParams(jobWithCustomerModel, user);
                app.extensions.Analytics.logEvent(analytics, eventName, json == null ? new JSONObject() : json);
                AppUtils utils2 = AppUtils.INSTANCE;
                JobResponse jobResponse2 = (JobResponse) apiResult.data;
                // A null message falls back to the fixed success text.
                if (jobResponse2 == null || (str = jobResponse2.responseMessage) == null) {
                    str = "Job Cancelled successfully.";
                }
                utils2.showToast(cancelJobActivity, str);
                // RESULT_OK lets the caller know the job was cancelled.
                cancelJobActivity.setResult(Activity.RESULT_OK);
                cancelJobActivity.finish();
                return;
            }
            AppUtils utils3 = AppUtils.INSTANCE;
            JobResponse jobResponse3 = (JobResponse) apiResult.data;
            Integer responseCode2;
            // A missing code is reported as -1, e.g. a body with a null responseCode gives
            // handleApiError(activity, -1, message).
            int intValue = (jobResponse3 == null || (responseCode2 = jobResponse3.responseCode) == null) ? -1 : responseCode2.intValue();
            JobResponse jobResponse4 = (JobResponse) apiResult.data;
            if (jobResponse4 == null || (str = jobResponse4.responseMessage) == null) {
                str = cancelJobActivity.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.msg_error_api_call)");
            }
            utils3.handleApiError(cancelJobActivity, intValue, str);
            return;
        }
        // Reached only when the result carries no body; the error object is passed on unchanged.
        cancelJobActivity.handleApiError(apiResult.error);
    }
}

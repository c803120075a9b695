package app.job.callbacks;

import android.app.Dialog;
import android.content.Intent;

import com.velrevo.model.JobResponse;

import org.json.JSONObject;

import app.network.result.ApiResult;
import app.state.TimerState;
import app.util2.AppUtils;
import app.util2.EventNames;
import app.util2.LoadingDialogManager;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.backgrounservice.CountdownService;
import field.service.schedule.management.software.job.models.JobWithCustomerModel;
import field.service.schedule.management.software.job.ui.JobVisitDetailsActivity;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a step update on a visit. On a 200 reply it logs the step's events and advances to the
 * next step; otherwise it reports the error.
 */
public final class VisitStepUpdateObserver implements Observer {
    public final JobVisitDetailsActivity activity;

    public VisitStepUpdateObserver(JobVisitDetailsActivity jobVisitDetailsActivity) {
        this.activity = jobVisitDetailsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        JobWithCustomerModel jobWithCustomerModel;
        Integer num;
        analytics.core.Analytics analyticsClient;
        String str;
        JSONObject properties;
        JobVisitDetailsActivity activity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        JobVisitDetailsActivity.Companion jobVisitDetailsActivity = JobVisitDetailsActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The dialog is closed before any branch, so both success and failure leave no spinner.
        Dialog progressDialog = LoadingDialogManager.progressDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            Dialog dialog = LoadingDialogManager.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        if (apiResult.data != null) {
            Integer responseCode = ((JobResponse) apiResult.data).responseCode;
            if (responseCode != null && responseCode.intValue() == 200) {
                // Steps 2, 3 and 4 each log a screen event plus an analytics event. Other step
                // values log nothing but still advance.
                int i = activity.getViewModel().mode;
                if (i == 2) {
                    activity.logScreenEvent(EventNames.INSTANCE.getStaffOnTheWay().getValue());
                    analyticsClient = analytics.core.Analytics.instance;
                    str = EventNames.INSTANCE.getJobOnTheWay().getValue();
                    jobWithCustomerModel = (JobWithCustomerModel) activity.getViewModel().getJobLiveData().getValue();
                    // Without a loaded job the event is logged with empty properties instead of
                    // being skipped.
                    properties = jobWithCustomerModel != null ? app.extensions.Analytics.buildJobParams(jobWithCustomerModel, activity.getViewModel().user) : null;
                    if (properties == null) {
                        properties = new JSONObject();
                    }
                    app.extensions.Analytics.logEvent(analyticsClient, str, properties);
                } else if (i == 3) {
                    activity.logScreenEvent(EventNames.INSTANCE.getStaffReachedDestination().getValue());
                    analyticsClient = analytics.core.Analytics.instance;
                    str = EventNames.INSTANCE.getJobReached().getValue();
                    jobWithCustomerModel = (JobWithCustomerModel) activity.getViewModel().getJobLiveData().getValue();
                    properties = jobWithCustomerModel != null ? app.extensions.Analytics.buildJobParams(jobWithCustomerModel, activity.getViewModel().user) : null;
                    if (properties == null) {
                        properties = new JSONObject();
                    }
                    app.extensions.Analytics.logEvent(analyticsClient, str, properties);
                } else if (i == 4) {
                    activity.logScreenEvent(EventNames.INSTANCE.getStaffStartJob().getValue());
                    analyticsClient = analytics.core.Analytics.instance;
                    str = EventNames.INSTANCE.getJobStarted().getValue();
                    jobWithCustomerModel = (JobWithCustomerModel) activity.getViewModel().getJobLiveData().getValue();
                    properties = jobWithCustomerModel != null ? app.extensions.Analytics.buildJobParams(jobWithCustomerModel, activity.getViewModel().user) : null;
                    if (properties == null) {
                        properties = new JSONObject();
                    }
                    app.extensions.Analytics.logEvent(analyticsClient, str, properties);
                }
                // The finished step is published before currentStep is incremented. If the two
                // lines were swapped, the next step would be recorded as completed.
                activity.getViewModel().getProgressStep().setValue(Integer.valueOf(activity.getViewModel().mode));
                activity.getViewModel().mode++;
                // The visit has started ("Finish" comes next): the work timer runs from here, as on
                // the active job's steps (JobStepsResponseObserver).
                if (activity.getViewModel().mode == 5 && !TimerState.INSTANCE.getRunning()) {
                    activity.startService(new Intent(activity, CountdownService.class));
                }
                // The button is redrawn after the increment, so it reflects the new step.
                activity.updateActionButton();
                return;
            }
            AppUtils appUtils = AppUtils.INSTANCE;
            JobResponse jobResponse = (JobResponse) apiResult.data;
            if (jobResponse == null || (num = jobResponse.responseCode) == null) {
                // A missing response code is reported as -1.
                num = -1;
            }
            JobResponse jobResponse2 = (JobResponse) apiResult.data;
            String str2 = jobResponse2 == null ? null : jobResponse2.responseMessage;
            if (str2 == null) {
                str2 = activity.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(str2, "getString(R.string.msg_error_api_call)");
            }
            // The server message is shown when present; otherwise a generic API-error string is
            // used.
            appUtils.handleApiError(activity, num.intValue(), str2);
            return;
        }
        // Null data means no response was parsed, so the error object is passed on.
        activity.handleApiError(apiResult.error);
    }
}

/*
 * Moves the active job on to its next step after the server accepts a step update. The observer
 * first closes the shared loading dialog. On a 200 response it logs the analytics events for the
 * step held in the view model's initialTab. It then publishes that step to the step-state live
 * data and increments initialTab. The new value selects the title, subtitle and icon for the next
 * action, and reaching 5 starts the countdown service and timer when they are not running. Bodies
 * with other codes go to the app-wide error handler, and results without a body go to the
 * activity's handler.
 */
package app.job.callbacks;

import android.app.Dialog;
import android.content.Intent;

import androidx.lifecycle.Observer;

import app.extensions.Analytics;
import app.network.result.ApiResult;
import app.state.TimerState;
import app.util2.AppUtils;
import app.util2.EventNames;
import app.util2.LoadingDialogManager;
import app.util2.PreferenceUtils;

import com.velrevo.model.JobResponse;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.backgrounservice.CountdownService;
import field.service.schedule.management.software.job.models.JobWithCustomerModel;
import field.service.schedule.management.software.job.ui.ActiveJobStepsActivity;

import org.json.JSONObject;

public final class JobStepsResponseObserver implements Observer {
    public final ActiveJobStepsActivity activity;

    public JobStepsResponseObserver(ActiveJobStepsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        ActiveJobStepsActivity activity = this.activity;
        ApiResult result = (ApiResult) t;
        Dialog progressDialog = LoadingDialogManager.progressDialog;
        // Only one switch case runs, so this single variable serves all three cases. It is filled
        // from the loaded job, and it falls back to an empty JSON object when no job detail is
        // loaded.
        JSONObject params = null;
        if (progressDialog != null && progressDialog.isShowing()) {
            Dialog dialog = LoadingDialogManager.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        if (result.data != null) {
            // The code is a boxed Integer. A null code fails the check below and is reported
            // through the error branch with code -1.
            Integer responseCode = ((JobResponse) result.data).responseCode;
            if (responseCode != null && responseCode.intValue() == 200) {
                JobWithCustomerModel job;
                String eventName;
                // Report the step that has just been completed
                switch (activity.getViewModel().initialTab) {
                    // Step 2, on the way: logs the screen event and a job event that carries the
                    // job and user parameters.
                    case 2:
                        activity.logScreenEvent(EventNames.INSTANCE.getStaffOnTheWay().getValue());
                        eventName = EventNames.INSTANCE.getJobOnTheWay().getValue();
                        job = (JobWithCustomerModel) activity.getViewModel().getJobDetail().getValue();
                        // Without a loaded job, the event is still logged, with empty parameters.
                        if (job != null) {
                            params = Analytics.buildJobParams(job, activity.getViewModel().loadUser());
                        }
                        if (params == null) {
                            params = new JSONObject();
                        }
                        Analytics.logEvent(analytics.core.Analytics.instance, eventName, params);
                        break;
                    // Step 3, destination reached: the same logging, with the reached events.
                    case 3:
                        activity.logScreenEvent(EventNames.INSTANCE.getStaffReachedDestination().getValue());
                        eventName = EventNames.INSTANCE.getJobReached().getValue();
                        job = (JobWithCustomerModel) activity.getViewModel().getJobDetail().getValue();
                        if (job != null) {
                            params = Analytics.buildJobParams(job, activity.getViewModel().loadUser());
                        }
                        if (params == null) {
                            params = new JSONObject();
                        }
                        Analytics.logEvent(analytics.core.Analytics.instance, eventName, params);
                        break;
                    // Step 4, job started: the same logging, with the start events.
                    case 4:
                        activity.logScreenEvent(EventNames.INSTANCE.getStaffStartJob().getValue());
                        eventName = EventNames.INSTANCE.getJobStarted().getValue();
                        job = (JobWithCustomerModel) activity.getViewModel().getJobDetail().getValue();
                        if (job != null) {
                            params = Analytics.buildJobParams(job, activity.getViewModel().loadUser());
                        }
                        if (params == null) {
                            params = new JSONObject();
                        }
                        Analytics.logEvent(analytics.core.Analytics.instance, eventName, params);
                        break;
                    // Other step numbers log nothing, but they still advance below.
                    default:
                        break;
                }
                // The step state receives the step just completed, before the counter moves on.
                // For example, completing step 2 publishes 2 and leaves initialTab at 3.
                activity.getViewModel().getStepState().setValue(activity.getViewModel().initialTab);
                activity.getViewModel().initialTab++;
                // This switch reads the incremented value, so it sets up the screen for the step
                // that comes next.
                switch (activity.getViewModel().initialTab) {
                    case 3:
                        // Entering step 3 resets the saved signature-step marker to -1. It also
                        // clears the shared timer's elapsed time and its displayed text.
                        PreferenceUtils.save(activity.getViewModel().getPreferences(), "job_notes_signature_steps", -1);
                        TimerState.INSTANCE.setElapsedMillis(0L);
                        TimerState.INSTANCE.setTimerText("--:--:--");
                        activity.getViewModel().getSubtitleText().setValue(activity.getString(R.string.msg_reached_at_location));
                        activity.getViewModel().getTitleText().setValue(activity.getString(R.string.btn_reached_destination));
                        activity.getViewModel().getIconResource().setValue(R.drawable.icn_staff_reached);
                        break;
                    case 4:
                        activity.getViewModel().getSubtitleText().setValue(activity.getString(R.string.msg_start_work));
                        activity.getViewModel().getTitleText().setValue(activity.getString(R.string.btn_start_job));
                        activity.getViewModel().getIconResource().setValue(R.drawable.icn_job_start);
                        break;
                    case 5:
                        activity.getViewModel().getSubtitleText().setValue(activity.getString(R.string.msg_finish_job));
                        activity.getViewModel().getTitleText().setValue(activity.getString(R.string.btn_job_finish));
                        activity.getViewModel().getIconResource().setValue(R.drawable.icn_finish_job);
                        // The service and timer start only while the shared timer is not running,
                        // so reaching step 5 again does not call startService a second time.
                        if (!TimerState.INSTANCE.getRunning()) {
                            activity.startService(new Intent(activity, CountdownService.class));
                            activity.startTimer();
                            PreferenceUtils.save(activity.getViewModel().getPreferences(), "in_break", Boolean.FALSE);
                        }
                        break;
                    default:
                        break;
                }
            } else {
                AppUtils appUtils = AppUtils.INSTANCE;
                // -1 stands for a response that has no code, and it is passed on as the error
                // code.
                int code = -1;
                JobResponse response = (JobResponse) result.data;
                if (response != null) {
                    Integer responseCode2 = response.responseCode;
                    if (responseCode2 != null) {
                        code = responseCode2;
                    }
                }
                String message = null;
                JobResponse errorResponse = (JobResponse) result.data;
                if (errorResponse != null) {
                    message = errorResponse.responseMessage;
                }
                // A missing server message falls back to the generic API error string.
                if (message == null) {
                    message = activity.getString(R.string.msg_error_api_call);
                }
                appUtils.handleApiError(activity, code, message);
            }
        } else {
            activity.handleApiError(result.error);
        }
    }
}

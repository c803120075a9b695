/*
 * Reacts to the result of saving a job form. It first closes the loading indicator. A response
 * code of 200 shows a success alert, refreshes the shared form listener if one is registered, and
 * updates the alert with a handler that closes the activity. A response with any other code goes
 * to AppUtils.handleApiError with that code and message. A result without data goes to the
 * activity's own error handling.
 */
package app.jobform.listeners;

import androidx.lifecycle.Observer;

import com.velrevo.model.SaveFormResponse;

import app.job.form.ui.FormRefreshListener;
import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.jobForms.ui.JobFormActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SaveFormObserver implements Observer {
    public final JobFormActivity activity;

    public SaveFormObserver(JobFormActivity jobFormActivity) {
        this.activity = jobFormActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean z;
        ApiResult apiResult = (ApiResult) obj;
        FormRefreshListener formRefreshListener = JobFormActivity.formActivityInstance;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        // The progress dialog is dismissed before any branch, so it closes on success, on a server
        // error and on a missing response.
        LoadingDialogManager.INSTANCE.dismissProgress();
        if (apiResult.data != null) {
            SaveFormResponse saveFormResponse = (SaveFormResponse) apiResult.data;
            Integer num = saveFormResponse.responseCode;
            // Only a non-null code equal to 200 counts as success. A null code or 201 takes the
            // error path.
            if (num != null && num.intValue() == 200) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                LoadingDialogManager.INSTANCE.showAlert(this.activity);
                // formActivityInstance is static and may be null, so the refresh is skipped when
                // no listener is registered.
                FormRefreshListener formRefreshListener2 = JobFormActivity.formActivityInstance;
                if (formRefreshListener2 != null) {
                    formRefreshListener2.refresh();
                }
                LoadingDialogManager loadingDialogManager = LoadingDialogManager.INSTANCE;
                JobFormActivity jobFormActivity = this.activity;
                String string = jobFormActivity.getString(R.string.title_form_updated);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.title_form_updated)");
                String string2 = this.activity.getString(R.string.msg_form_submitted);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.msg_form_submitted)");
                // The alert gets the "form updated" title and "form submitted" message.
                // CloseActivityHandler receives the same activity.
                loadingDialogManager.updateAlert(string, string2, new CloseActivityHandler(jobFormActivity));
                return;
            }
            AppUtils appUtils = AppUtils.INSTANCE;
            JobFormActivity jobFormActivity2 = this.activity;
            SaveFormResponse saveFormResponse2 = (SaveFormResponse) apiResult.data;
            // A missing response code is reported as -1.
            int intValue = (saveFormResponse2 == null || saveFormResponse2.responseCode == null) ? -1 : saveFormResponse2.responseCode.intValue();
            SaveFormResponse saveFormResponse3 = (SaveFormResponse) apiResult.data;
            String str = saveFormResponse3 == null ? null : saveFormResponse3.responseMessage;
            // If the server sent no message, the generic API error string is used.
            if (str == null) {
                str = this.activity.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.msg_error_api_call)");
            }
            appUtils.handleApiError(jobFormActivity2, intValue, str);
            return;
        }
        // With no data at all, only the result's error object is handed to the activity.
        this.activity.handleApiError(apiResult.error);
    }
}

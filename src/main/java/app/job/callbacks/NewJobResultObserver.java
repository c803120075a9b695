package app.job.callbacks;

import android.app.Activity;
import com.velrevo.model.MainJobResponse;

import app.network.result.ApiResult;
import app.util2.AppUrls;
import app.util2.AppUtils;
import app.util2.EventNames;
import app.util2.LoadingDialogManager;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.database.entities.CustomerEntity;
import field.service.schedule.management.software.job.ui.CreateJobActivity;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the create-job result: on a 200 reply it shows a success alert; otherwise it reports the
 * error.
 */
public final class NewJobResultObserver implements Observer {
    public final CreateJobActivity activity;

    public NewJobResultObserver(CreateJobActivity createJobActivity) {
        this.activity = createJobActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer num;
        Object obj2;
        CreateJobActivity activity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        CreateJobActivity.Companion companion = CreateJobActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Save is re-enabled and the dialog closed whatever the outcome, so the user can retry
        // after a failure.
        activity.getViewModel().getSaveEnabledLive().setValue(Boolean.TRUE);
        LoadingDialogManager.INSTANCE.dismissProgress();
        if (apiResult.data != null) {
            Integer responseCode = ((MainJobResponse) apiResult.data).responseCode;
            if (responseCode != null && responseCode.intValue() == 200) {
                // RESULT_OK is set before the alert so the caller learns of the new job even
                // if the user leaves some other way.
                activity.setResult(Activity.RESULT_OK);
                activity.logScreenEvent(EventNames.INSTANCE.getJobCreated().getValue());
                // The threshold result is taken now and handed to the navigator that runs when the
                // alert is dismissed.
                boolean z = activity.getViewModel().shouldShowRatingPrompt(AppUrls.minLength, "job_create_count");
                LoadingDialogManager loadingDialogManager = LoadingDialogManager.INSTANCE;
                loadingDialogManager.showAlert(activity);
                String string = activity.getString(R.string.title_job_created_successfully);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.title_job_created_successfully)");
                CustomerEntity customer = (CustomerEntity) activity.getViewModel().getCustomerLive().getValue();
                String customerName;
                if (customer == null || (customerName = customer.name) == null) {
                    // An empty name is used when no customer is loaded, so the message never shows
                    // the text "null".
                    customerName = "";
                }
                String string2 = activity.getString(R.string.msg_job_created, new Object[]{customerName});
                Intrinsics.checkNotNullExpressionValue(string2, "getString(\n             \u2026                        )");
                loadingDialogManager.updateAlert(string, string2, new JobCreatedNavigator(apiResult, activity, z));
                return;
            }
            AppUtils appUtils = AppUtils.INSTANCE;
            MainJobResponse mainJobResponse = (MainJobResponse) apiResult.data;
            // -1 is used when the response carries no code.
            if (mainJobResponse == null || (num = mainJobResponse.responseCode) == null) {
                num = -1;
            }
            MainJobResponse mainJobResponse2 = (MainJobResponse) apiResult.data;
            if (mainJobResponse2 == null) {
                obj2 = null;
            } else {
                obj2 = mainJobResponse2.responseMessage;
            }
            if (obj2 == null) {
                obj2 = activity.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(obj2, "getString(R.string.msg_error_api_call)");
            }
            appUtils.handleApiError(activity, num.intValue(), (String) obj2);
            return;
        }
        // A null data field means the request failed before a response was parsed.
        activity.handleApiError(apiResult.error);
    }
}

/*
 * Handles the API result of creating a visit. Submission is re-enabled and the progress dialog is
 * closed before any branching, so every outcome leaves the form usable again. Data with code 200
 * takes the success path. Data with another or null code is passed to AppUtils.handleApiError with
 * a code and a message. A result with no data at all passes result.error to the activity's own
 * handler.
 */
package app.job.callbacks;

import android.app.Activity;
import com.velrevo.model.MainJobResponse;

import androidx.lifecycle.Observer;
import app.network.result.ApiResult;
import app.util2.AppUrls;
import app.util2.AppUtils;
import app.util2.EventNames;
import app.util2.LoadingDialogManager;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.database.entities.CustomerEntity;
import field.service.schedule.management.software.job.ui.CreateVisitActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the result of creating a visit: on a 200 response it sets the activity result,
 * logs the event and count and shows the success alert; otherwise it reports the error.
 */
public final class CreateVisitResultObserver implements Observer {
    public final CreateVisitActivity activity;

    public CreateVisitResultObserver(CreateVisitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object t) {
        CreateVisitActivity activity = this.activity;
        ApiResult result = (ApiResult) t;
        CreateVisitActivity.Companion companion = CreateVisitActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // This is set before any branch, so submission is enabled again whether the call
        // succeeded, failed or returned no data.
        activity.getViewModel().getCanSubmitLive().setValue(Boolean.TRUE);
        LoadingDialogManager dialogManager = LoadingDialogManager.INSTANCE;
        dialogManager.dismissProgress();
        Object data = result.data;
        if (data != null) {
            Integer responseCode = ((MainJobResponse) data).responseCode;
            // success is 1 only for a non-null code equal to 200; null or any other value gives 0.
            int success = responseCode == null || responseCode.intValue() != 200 ? 0 : 1;
            // -1 is the code handed on when the response carries no code of its own.
            int code = -1;
            if (success != 0) {
                // RESULT_OK tells the caller that a visit was created.
                activity.setResult(Activity.RESULT_OK);
                activity.logScreenEvent(EventNames.INSTANCE.getJobCreated().getValue());
                activity.getViewModel().shouldShowRatingPrompt(AppUrls.minLength, "job_create_count");
                // The alert is opened here and filled in later by updateAlert with the title,
                // message and listener built in between.
                dialogManager.showAlert(activity);
                String title = activity.getString(R.string.title_visit_created_successfully);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.title\u2026sit_created_successfully)");
                Object[] owners = new Object[1];
                CustomerEntity customer = (CustomerEntity) activity.getViewModel().getCustomerLive().getValue();
                String customerName;
                // The customer is read from live data at this moment; with no customer or no name,
                // the message is formatted with an empty string in its placeholder.
                if (customer == null || (customerName = customer.name) == null) {
                    customerName = "";
                }
                owners[0] = customerName;

                String message = activity.getString(R.string.msg_visit_created, owners);
                Intrinsics.checkNotNullExpressionValue(message, "getString(\n             \u2026                        )");
                // The listener is given the activity, so anything done once the alert is answered
                // happens in CreateVisitSuccessListener.
                dialogManager.updateAlert(title, message, new CreateVisitSuccessListener(activity));
            } else {
                AppUtils appUtils = AppUtils.INSTANCE;
                MainJobResponse response = (MainJobResponse) result.data;
                if (response != null) {
                    Integer errorCode = response.responseCode;
                    if (errorCode != null) {
                        code = errorCode;
                    }
                }

                MainJobResponse messageResponse = (MainJobResponse) result.data;
                String errorMessage;
                if (messageResponse == null) {
                    errorMessage = null;
                } else {
                    errorMessage = messageResponse.responseMessage;
                }

                // A null response or a null responseMessage falls back to the generic API error
                // string, so handleApiError always receives a non-null message.
                if (errorMessage == null) {
                    errorMessage = activity.getString(R.string.msg_error_api_call);
                    Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(R.string.msg_error_api_call)");
                }

                appUtils.handleApiError(activity, code, errorMessage);
            }
        } else {
            // Reached when result.data is null; the error object goes to the activity instead of
            // AppUtils, and no code or message is built.
            activity.handleApiError(result.error);
        }
    }
}

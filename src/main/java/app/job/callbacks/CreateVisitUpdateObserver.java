/*
 * Handles the API result of updating a visit. Submission is re-enabled and the progress dialog
 * closed first, so every outcome leaves the form usable. A 200 code leads to a customer-specific
 * success alert wired to UpdateVisitSuccessListener; this path sets no activity result and records
 * no rating-prompt count. Other or null codes go to AppUtils.handleApiError, and missing data goes
 * to the activity's handler.
 */
package app.job.callbacks;

import com.velrevo.model.JobResponse;

import androidx.lifecycle.Observer;
import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.EventNames;
import app.util2.LoadingDialogManager;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.database.entities.CustomerEntity;
import field.service.schedule.management.software.job.ui.CreateVisitActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the result of updating a visit: on a 200 response it logs the update
 * and shows the success alert; otherwise it reports the error.
 */
public final class CreateVisitUpdateObserver implements Observer {
    public final CreateVisitActivity activity;

    public CreateVisitUpdateObserver(CreateVisitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object t) {
        CreateVisitActivity activity = this.activity;
        ApiResult result = (ApiResult) t;
        CreateVisitActivity.Companion companion = CreateVisitActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // This runs before any branch, so even a failed or empty result lets the user submit
        // again.
        activity.getViewModel().getCanSubmitLive().setValue(Boolean.TRUE);
        LoadingDialogManager dialogManager = LoadingDialogManager.INSTANCE;
        dialogManager.dismissProgress();
        Object data = result.data;
        if (data != null) {
            Integer responseCode = ((JobResponse) data).responseCode;
            boolean success = false;
            // A null code counts as failure, as does any value other than 200.
            if (responseCode != null && responseCode == 200) {
                success = true;
            }

            if (success) {
                activity.logScreenEvent(EventNames.INSTANCE.getJobUpdated().getValue());
                // The alert is opened first and given its title, message and listener by
                // updateAlert below.
                dialogManager.showAlert(activity);
                String title = activity.getString(R.string.title_visit_update_successfully);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.title\u2026isit_update_successfully)");
                Object[] owners = new Object[1];
                CustomerEntity customer = (CustomerEntity) activity.getViewModel().getCustomerLive().getValue();
                String customerName;
                // With no customer in live data or a customer without a name, the message
                // placeholder is filled with an empty string.
                if (customer == null || (customerName = customer.name) == null) {
                    customerName = "";
                }
                owners[0] = customerName;
                String message = activity.getString(R.string.msg_visit_updated, owners);
                Intrinsics.checkNotNullExpressionValue(message, "getString(\n             \u2026                        )");
                dialogManager.updateAlert(title, message, new UpdateVisitSuccessListener(activity));
            } else {
                AppUtils appUtils = AppUtils.INSTANCE;
                JobResponse response = (JobResponse) result.data;
                // -1 is passed when the response carries no code.
                int code = -1;
                if (response != null) {
                    Integer errorCode = response.responseCode;
                    if (errorCode != null) {
                        code = errorCode;
                    }
                }

                JobResponse messageResponse = (JobResponse) result.data;
                String errorMessage;
                if (messageResponse == null) {
                    errorMessage = null;
                } else {
                    errorMessage = messageResponse.responseMessage;
                }

                // A null response or a null responseMessage falls back to the generic API error
                // string, so handleApiError always receives a message.
                if (errorMessage == null) {
                    errorMessage = activity.getString(R.string.msg_error_api_call);
                    Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(R.string.msg_error_api_call)");
                }

                appUtils.handleApiError(activity, code, errorMessage);
            }
        } else {
            // A result without data hands result.error to the activity, bypassing the code and
            // message handling above.
            activity.handleApiError(result.error);
        }
    }
}

/*
 * Handles the API result of updating a request and dismisses progress first. On a 200 response it
 * logs an updated event and shows a success alert naming the customer, with a
 * FinishActivityCallback as the alert's action. Bodies with other or missing codes go to
 * AppUtils.handleApiError with the body's code and message. A missing body goes to the activity's
 * handleApiError.
 */
package app.request.callbacks;

import com.velrevo.model.JobResponse;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.database.entities.CustomerEntity;
import field.service.schedule.management.software.request.ui.CreateRequestActivity;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.EventNames;
import app.util2.LoadingDialogManager;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateResultObserver implements Observer {
    public final CreateRequestActivity activity;

    @Override
    public final void onChanged(Object T) {
        CreateRequestActivity this_observerResult = this.activity;
        ApiResult it = (ApiResult) T;
        CreateRequestActivity.Companion companion = CreateRequestActivity.Companion;
        Intrinsics.checkNotNullParameter(this_observerResult, "this$0");
        LoadingDialogManager loadingDialogManager = LoadingDialogManager.INSTANCE;
        // Progress is dismissed before branching, so the spinner closes on success and on every
        // failure path.
        loadingDialogManager.dismissProgress();
        JobResponse jobResponse = (JobResponse) it.data;
        if (jobResponse != null) {
            Integer responseCode = jobResponse.responseCode;
            // Unlike the create handler, no activity result is set before the alert, so this
            // handler never passes RESULT_OK back to the caller.
            if (responseCode != null && responseCode.intValue() == 200) {
                this_observerResult.logScreenEvent(EventNames.INSTANCE.getRequestUpdated().getValue());
                loadingDialogManager.showAlert(this_observerResult);
                String string = this_observerResult.getString(R.string.title_request_update_successfully);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.title\u2026uest_update_successfully)");
                Object[] formatArgs = new Object[1];
                CustomerEntity customerEntity = (CustomerEntity) this_observerResult.getViewModel().getCustomer().getValue();
                String name = customerEntity == null ? null : customerEntity.name;
                // If no customer is chosen, or its name is null, the message is formatted with an
                // empty string instead of null.
                formatArgs[0] = name == null ? "" : name;
                String message = this_observerResult.getString(R.string.msg_request_updated, formatArgs);
                Intrinsics.checkNotNullExpressionValue(message, "getString(\n             \u2026                        )");
                loadingDialogManager.updateAlert(string, message, new FinishActivityCallback(this_observerResult));
                return;
            }
            AppUtils appUtils = AppUtils.INSTANCE;
            JobResponse errorResponse = (JobResponse) it.data;
            // For example, a body with responseCode 500 and a null message reports status 500 with
            // the msg_error_api_call text. A body with neither a code nor a message reports -1
            // with that same text.
            int status = -1;
            if (errorResponse != null) {
                Integer errorCode = errorResponse.responseCode;
                if (errorCode != null) {
                    status = errorCode;
                }
            }
            JobResponse messageResponse = (JobResponse) it.data;
            String errorMessage = messageResponse == null ? null : messageResponse.responseMessage;
            if (errorMessage == null) {
                errorMessage = this_observerResult.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(R.string.msg_error_api_call)");
            }
            appUtils.handleApiError(this_observerResult, status, errorMessage);
        } else {
            // With no body, the result's error object is the only detail left, so it goes to the
            // activity's own handler.
            this_observerResult.handleApiError(it.error);
        }
    }

    public UpdateResultObserver(CreateRequestActivity createRequestActivity) {
        this.activity = createRequestActivity;
    }
}

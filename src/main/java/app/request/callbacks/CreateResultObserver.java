/*
 * Handles the API result of creating a request, and dismisses the progress dialog first. On a 200
 * response it sets RESULT_OK, logs a created event and shows a success alert naming the customer,
 * with a NavigateToRequestDetailAction built from the result as the alert's action. A body with
 * any other code, or no code, goes to AppUtils.handleApiError with a status and message. A result
 * with no body goes to the activity's own handleApiError with the result's error.
 */
package app.request.callbacks;

import android.app.Activity;
import com.velrevo.model.MainJobResponse;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.database.entities.CustomerEntity;
import field.service.schedule.management.software.request.ui.CreateRequestActivity;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.EventNames;
import app.util2.LoadingDialogManager;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class CreateResultObserver implements Observer {
    public final CreateRequestActivity activity;

    @Override
    public final void onChanged(Object T) {
        CreateRequestActivity this_observerResult = this.activity;
        ApiResult it = (ApiResult) T;
        CreateRequestActivity.Companion companion = CreateRequestActivity.Companion;
        Intrinsics.checkNotNullParameter(this_observerResult, "this$0");
        LoadingDialogManager loadingDialogManager = LoadingDialogManager.INSTANCE;
        // Dismissing before any branch closes the spinner on every path, success or failure,
        // before an alert or error UI appears.
        loadingDialogManager.dismissProgress();
        MainJobResponse mainJobResponse = (MainJobResponse) it.data;
        if (mainJobResponse != null) {
            Integer responseCode = mainJobResponse.responseCode;
            // A null response code counts as failure, the same as any code other than 200.
            if (responseCode != null && responseCode.intValue() == 200) {
                // With RESULT_OK the caller is told a request was created even if the user
                // leaves before the alert action runs.
                this_observerResult.setResult(Activity.RESULT_OK);
                this_observerResult.logScreenEvent(EventNames.INSTANCE.getRequestCreated().getValue());
                // The alert is shown first and then filled with title, message and action by
                // updateAlert. The message uses the customer currently held in the view model.
                loadingDialogManager.showAlert(this_observerResult);
                String string = this_observerResult.getString(R.string.title_request_created_successfully);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.title\u2026est_created_successfully)");
                Object[] formatArgs = new Object[1];
                CustomerEntity customerEntity = (CustomerEntity) this_observerResult.getViewModel().getCustomer().getValue();
                String name = customerEntity == null ? null : customerEntity.name;
                // If no customer is chosen, or the customer's name is null, the message is
                // formatted with an empty string. The placeholder therefore never shows the text
                // null.
                formatArgs[0] = name == null ? "" : name;
                String message = this_observerResult.getString(R.string.msg_request_created, formatArgs);
                Intrinsics.checkNotNullExpressionValue(message, "getString(\n             \u2026                        )");
                loadingDialogManager.updateAlert(string, message, new NavigateToRequestDetailAction(it, this_observerResult));
                return;
            }
            AppUtils appUtils = AppUtils.INSTANCE;
            MainJobResponse errorResponse = (MainJobResponse) it.data;
            // -1 is the status used when the body carries no code. For example, a body with a null
            // responseCode and a null responseMessage is reported as status -1 with the
            // msg_error_api_call text.
            int status = -1;
            if (errorResponse != null) {
                Integer errorCode = errorResponse.responseCode;
                if (errorCode != null) {
                    status = errorCode;
                }
            }
            MainJobResponse messageResponse = (MainJobResponse) it.data;
            String errorMessage = messageResponse == null ? null : messageResponse.responseMessage;
            if (errorMessage == null) {
                // The generic API-error string is used only when the body has no message of its
                // own.
                errorMessage = this_observerResult.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(R.string.msg_error_api_call)");
            }
            appUtils.handleApiError(this_observerResult, status, errorMessage);
        } else {
            // With no body, the result's error object is the only detail left to report, so it
            // goes to the activity's handler.
            this_observerResult.handleApiError(it.error);
        }
    }

    public CreateResultObserver(CreateRequestActivity createRequestActivity) {
        this.activity = createRequestActivity;
    }
}

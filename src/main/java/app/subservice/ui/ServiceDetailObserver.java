/*
 * Handles the API result of creating a sub-service. It sets the loading flag and closes the
 * progress dialog, then branches on the result. With no data, the exception goes to the activity's
 * error handler. With code 200, an analytics event holding the service name is logged, and a
 * success alert is shown if the response carries service data. Any other code goes to the shared
 * API error handler, with a fallback code and message.
 */
package app.subservice.ui;

import androidx.lifecycle.Observer;

import com.velrevo.model.Service;
import com.velrevo.model.ServiceDetailResponse;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.services.ui.CreateSubServiceActivity;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import app.util2.EventNames;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.core.Analytics;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceDetailObserver implements Observer {
    public final CreateSubServiceActivity activity;

    public ServiceDetailObserver(CreateSubServiceActivity createSubServiceActivity) {
        this.activity = createSubServiceActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        CreateSubServiceActivity createSubServiceActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        CreateSubServiceActivity.Companion companion = CreateSubServiceActivity.Companion;
        Intrinsics.checkNotNullParameter(createSubServiceActivity, "this$0");
        createSubServiceActivity.getViewModel().getLoadingLiveData().setValue(Boolean.TRUE);
        // Closed before branching, so the dialog goes away on both success and failure.
        LoadingDialogManager.INSTANCE.dismissProgress();
        Object data = apiResult.data;
        boolean z = false;
        if (data == null) {
            createSubServiceActivity.handleApiError(apiResult.error);
            return;
        }
        Integer num = ((ServiceDetailResponse) data).responseCode;
        // A null response code counts as failure.
        if (num != null && num.intValue() == 200) {
            z = true;
        }
        if (z) {
            JSONObject jSONObject = new JSONObject();
            ServiceDetailResponse response = (ServiceDetailResponse) apiResult.data;
            Service service;
            try {
                // The service name is null when the response or its data is missing;
                // JSONObject.put with a null value removes the key, so the event is then logged
                // without it.
                jSONObject.put("service_name", (response == null || (service = response.responseData) == null) ? null : service.getName());
            } catch (JSONException e) {
                // JSONException is checked, and sneakyThrow rethrows it unchanged without wrapping
                // it or declaring it.
                throw sneakyThrow(e);
            }
            app.extensions.Analytics.logEvent(Analytics.instance, EventNames.INSTANCE.getServiceCreate().getValue(), jSONObject);
            LoadingDialogManager loadingDialogManager = LoadingDialogManager.INSTANCE;
            // A 200 response with no responseData logs the event but shows no alert and does not
            // finish the screen.
            if (((ServiceDetailResponse) apiResult.data).responseData != null) {
                loadingDialogManager.showAlert(createSubServiceActivity);
                String string = createSubServiceActivity.getString(R.string.dialog_title_service_create);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dialog_title_service_create)");
                // The alert's action is FinishWithResultAction, tied to this activity, and the
                // message is empty.
                loadingDialogManager.updateAlert(string, "", new FinishWithResultAction(createSubServiceActivity));
                return;
            }
            return;
        }
        AppUtils appUtils = AppUtils.INSTANCE;
        Object data2 = apiResult.data;
        // A missing code becomes -1; for example, a 422 body passes 422.
        int i2 = -1;
        if ((data2 == null ? null : ((ServiceDetailResponse) data2).responseCode) != null) {
            Integer num2 = ((ServiceDetailResponse) data2).responseCode;
            i2 = num2.intValue();
        }
        Object data3 = apiResult.data;
        String str = data3 == null ? null : ((ServiceDetailResponse) data3).responseMessage;
        // With no server message, the generic API error string is passed instead.
        if (str == null) {
            str = createSubServiceActivity.getString(R.string.msg_error_api_call);
            Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.msg_error_api_call)");
        }
        appUtils.handleApiError(createSubServiceActivity, i2, str);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure the cast to T does nothing at run time, so the original
        // exception is thrown as is. The RuntimeException return type lets callers write throw
        // sneakyThrow(e), so the compiler knows the call never returns.
        throw (T) thrown;
    }
}

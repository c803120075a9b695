/*
 * Handles the API result of updating an existing sub-service. It sets the loading flag and closes
 * the progress dialog. With no data, the exception goes to the activity's error handler. A 200
 * response carrying service data shows an "updated" alert whose action is FinishActivityAction.
 * Any other code goes to the shared API error handler.
 */
package app.subservice.ui;

import androidx.lifecycle.Observer;

import com.velrevo.model.ServiceDetailResponse;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.services.ui.CreateSubServiceActivity;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceUpdateObserver implements Observer {
    public final CreateSubServiceActivity activity;

    public ServiceUpdateObserver(CreateSubServiceActivity createSubServiceActivity) {
        this.activity = createSubServiceActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        CreateSubServiceActivity createSubServiceActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        CreateSubServiceActivity.Companion companion = CreateSubServiceActivity.Companion;
        Intrinsics.checkNotNullParameter(createSubServiceActivity, "this$0");
        createSubServiceActivity.getViewModel().getLoadingLiveData().setValue(Boolean.TRUE);
        // Closed before any branch, so neither the success alert nor an error appears over the
        // progress dialog.
        LoadingDialogManager.INSTANCE.dismissProgress();
        Object data = apiResult.data;
        boolean z = false;
        if (data == null) {
            createSubServiceActivity.handleApiError(apiResult.error);
            return;
        }
        Integer num = ((ServiceDetailResponse) data).responseCode;
        // A null code is treated like any non-200 code.
        if (num != null && num.intValue() == 200) {
            z = true;
        }
        if (z) {
            LoadingDialogManager loadingDialogManager = LoadingDialogManager.INSTANCE;
            // A 200 response with null responseData produces no alert, and the screen stays open.
            if (((ServiceDetailResponse) apiResult.data).responseData != null) {
                loadingDialogManager.showAlert(createSubServiceActivity);
                String string = createSubServiceActivity.getString(R.string.dialog_title_service_updated);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dialog_title_service_updated)");
                LoadingDialogManager.INSTANCE.updateAlert(string, "", new FinishActivityAction(createSubServiceActivity));
                return;
            }
            return;
        }
        AppUtils appUtils = AppUtils.INSTANCE;
        Object data2 = apiResult.data;
        // Without a response code, -1 is passed; otherwise the server's code is passed unchanged.
        int i2 = -1;
        if ((data2 == null ? null : ((ServiceDetailResponse) data2).responseCode) != null) {
            Integer num2 = ((ServiceDetailResponse) data2).responseCode;
            i2 = num2.intValue();
        }
        Object data3 = apiResult.data;
        String str = data3 == null ? null : ((ServiceDetailResponse) data3).responseMessage;
        // A null server message is replaced by the generic API error string.
        if (str == null) {
            str = createSubServiceActivity.getString(R.string.msg_error_api_call);
            Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.msg_error_api_call)");
        }
        appUtils.handleApiError(createSubServiceActivity, i2, str);
    }
}

/*
 * Handles the response that loads the service terms. Each result first sets the view model's
 * loading status to TRUE and closes the shared loading dialog. Code 200 with non-null content
 * stores that content under "service_terms" and closes the screen. Any other response goes to
 * AppUtils.handleApiError with its code and message, and a result with no data goes to the
 * activity's handleApiError.
 */
package app.settings.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;

import com.velrevo.model.StaticContent;
import com.velrevo.model.StaticContentResponse;
import com.velrevo.model.StaticContentResponseResponseData;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import app.util2.PreferenceUtils;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.ServiceTermsActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;

public final class ServiceTermsObserver implements Observer {
    public final ServiceTermsActivity activity;

    public ServiceTermsObserver(ServiceTermsActivity serviceTermsActivity) {
        this.activity = serviceTermsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ServiceTermsActivity serviceTermsActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(serviceTermsActivity, "this$0");
        // The loading status is set to TRUE for every result, before its outcome is checked.
        serviceTermsActivity.getViewModel().getLoadingStatus().setValue(Boolean.TRUE);
        Dialog dialog = LoadingDialogManager.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = LoadingDialogManager.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        Object data = apiResult.data;
        if (data != null) {
            StaticContentResponse staticContentResponse = (StaticContentResponse) data;
            Integer num = staticContentResponse.responseCode;
            boolean isSuccess = false;
            // A null responseCode counts as a failure.
            if (num != null && num.intValue() == 200) {
                isSuccess = true;
            }
            if (isSuccess) {
                StaticContentResponseResponseData staticContentResponseResponseData = staticContentResponse.responseData;
                StaticContent staticContent = staticContentResponseResponseData == null ? null : staticContentResponseResponseData.content;
                // Success needs both code 200 and a non-null content inside responseData; a 200
                // with missing content falls through to the error path with code 200.
                if (staticContent != null) {
                    SharedPreferences preferences = serviceTermsActivity.getViewModel().getPreferences();
                    Gson serializer = new Gson();
                    StaticContentResponse staticContentResponse2 = (StaticContentResponse) apiResult.data;
                    StaticContentResponseResponseData staticContentResponseResponseData2 = staticContentResponse2 == null ? null : staticContentResponse2.responseData;
                    // The content is stored as JSON with StaticContent.class as the declared type,
                    // and the screen finishes right after.
                    PreferenceUtils.save(preferences, "service_terms", serializer.toJson(staticContentResponseResponseData2 != null ? staticContentResponseResponseData2.content : null, StaticContent.class));
                    serviceTermsActivity.finish();
                    return;
                }
            }
            AppUtils appUtils = AppUtils.INSTANCE;
            StaticContentResponse staticContentResponse3 = (StaticContentResponse) apiResult.data;
            Integer code = staticContentResponse3 == null ? null : staticContentResponse3.responseCode;
            // A null code is passed on as -1.
            int intValue = code == null ? -1 : code.intValue();
            StaticContentResponse staticContentResponse4 = (StaticContentResponse) apiResult.data;
            String string = staticContentResponse4 == null ? null : staticContentResponse4.responseMessage;
            // With no server message, the generic API error string is used.
            if (string == null) {
                string = serviceTermsActivity.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.msg_error_api_call)");
            }
            appUtils.handleApiError(serviceTermsActivity, intValue, string);
            return;
        }
        // The result has no data, so its error goes to the activity's handler.
        serviceTermsActivity.handleApiError(apiResult.error);
    }
}

/*
 * Handles the reply to posting the service terms. A 200 reply that carries content saves that
 * content, as Gson JSON, in the view model's preferences under "service_terms". Any other reply
 * with a body, including a 200 without content, goes to AppUtils error handling with its code and
 * message. A reply with no body goes to the activity's own error handler.
 */
package app.contract.ui;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;

import com.velrevo.model.StaticContent;
import com.velrevo.model.StaticContentResponse;
import com.velrevo.model.StaticContentResponseResponseData;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.contract.ui.ContractBillingActivity;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.PreferenceUtils;

public final class TermsObserver implements Observer {
    public final ContractBillingActivity activity;


    public TermsObserver(ContractBillingActivity contractBillingActivity) {
        this.activity = contractBillingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ContractBillingActivity contractBillingActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        if (apiResult.data != null) {
            StaticContentResponse staticContentResponse = (StaticContentResponse) apiResult.data;
            boolean z = false;
            // A 200 code is needed but is not enough: the content must also be present before
            // anything is saved.
            if (staticContentResponse != null && staticContentResponse.responseCode != null && staticContentResponse.responseCode.intValue() == 200) {
                z = true;
            }
            if (z) {
                StaticContentResponse response2 = (StaticContentResponse) apiResult.data;
                StaticContent staticContent = null;
                StaticContentResponseResponseData responseData;
                // The content is reached through responseData; a null at either step leaves
                // staticContent null.
                if (!(response2 == null || (responseData = response2.responseData) == null)) {
                    staticContent = responseData.content;
                }
                if (staticContent != null) {
                    StaticContentResponseResponseData savedData;
                    // The content is read again from apiResult.data and serialised as a
                    // StaticContent; it replaces any value already stored under "service_terms".
                    PreferenceUtils.save(contractBillingActivity.getViewModel().getPreferences(), "service_terms", new Gson().toJson((!(apiResult.data == null || (savedData = ((StaticContentResponse) apiResult.data).responseData) == null) ? savedData.content : null), StaticContent.class));
                    return;
                }
            }
            // Reached either on a non-200 code or on a 200 whose content is missing, in which case
            // 200 itself is passed on as the error code.
            AppUtils appUtils = AppUtils.INSTANCE;
            StaticContentResponse staticContentResponse2 = (StaticContentResponse) apiResult.data;
            // -1 is passed when the body has no code.
            int responseCode = -1;
            Integer code;
            if (!(staticContentResponse2 == null || (code = staticContentResponse2.responseCode) == null)) {
                responseCode = code;
            }
            StaticContentResponse staticContentResponse3 = (StaticContentResponse) apiResult.data;
            String str = staticContentResponse3 == null ? null : staticContentResponse3.responseMessage;
            // A null responseMessage is replaced by the generic API-error string.
            if (str == null) {
                str = contractBillingActivity.getString(R.string.msg_error_api_call);
            }
            appUtils.handleApiError(contractBillingActivity, responseCode, str);
        } else {
            // With no body at all, the result's error object goes to the activity's handler.
            contractBillingActivity.handleApiError(apiResult.error);
        }
    }
}

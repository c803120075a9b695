/*
 * Stores the service terms content fetched for the contract billing screen. When the
 * StaticContentResponse has code 200 and non-null content, the content is serialized with Gson and
 * saved under the "service_terms" key in the view model's SharedPreferences, and nothing is shown
 * to the user. A failing code or missing content goes to AppUtils.handleApiError with the code and
 * message. A result without data goes to the activity's handleApiError.
 */
package app.contract.ui;

import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.velrevo.model.StaticContent;
import com.velrevo.model.StaticContentResponse;
import com.velrevo.model.StaticContentResponseResponseData;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.contract.ui.EditContractBillingActivity;

import app.util2.AppUtils;
import app.util2.PreferenceUtils;
import app.network.result.ApiResult;

public final class TermsContentObserver implements Observer {

    public final EditContractBillingActivity activity;

    public TermsContentObserver(EditContractBillingActivity editContractBillingActivity) {
        this.activity = editContractBillingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        String responseMessage;
        EditContractBillingActivity editContractBillingActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        Object data = apiResult.data;
        String str = null;
        if (data != null) {
            StaticContentResponse staticContentResponse = (StaticContentResponse) data;
            // A null code or any code other than 200 skips the save and falls through to the error
            // branch.
            if (staticContentResponse.responseCode != null && staticContentResponse.responseCode.intValue() == 200) {
                StaticContentResponse contentResponse = (StaticContentResponse) apiResult.data;
                StaticContentResponseResponseData responseData;
                StaticContent content;
                // Content can be missing at two levels: a null responseData and a null content
                // inside it both leave content as null.
                if (contentResponse != null && (responseData = contentResponse.responseData) != null) {
                    content = responseData.content;
                } else {
                    content = null;
                }
                if (content != null) {
                    SharedPreferences preferences = editContractBillingActivity.getEditContractBillingViewModel().getPreferences();
                    Gson gson = new Gson();
                    // The explicit StaticContent.class type tells Gson to serialize the content by
                    // that class's fields.
                    PreferenceUtils.save(preferences, "service_terms", gson.toJson(content, StaticContent.class));
                    return;
                }
                // A successful response without content is reported as an error below.
            }
            AppUtils appUtils = AppUtils.INSTANCE;
            StaticContentResponse codeResponse = (StaticContentResponse) apiResult.data;
            // This point is reached both for a code other than 200 and for a 200 response without
            // content; in the second case 200 itself is passed on as the code.
            int responseCode = codeResponse == null || codeResponse.responseCode == null ? -1 : codeResponse.responseCode.intValue();
            StaticContentResponse messageResponse = (StaticContentResponse) apiResult.data;
            // A null message falls back to the generic API error string, so handleApiError always
            // receives text.
            if (messageResponse != null && (responseMessage = messageResponse.responseMessage) != null) {
                str = responseMessage;
            } else {
                str = editContractBillingActivity.getString(R.string.msg_error_api_call);
            }
            appUtils.handleApiError(editContractBillingActivity, responseCode, str);
            return;
        }
        // With no data, only the result's error is passed to the activity's own handler.
        editContractBillingActivity.handleApiError(apiResult.error);
    }
}

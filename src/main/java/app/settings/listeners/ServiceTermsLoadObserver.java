package app.settings.listeners;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.velrevo.model.StaticContent;
import com.velrevo.model.StaticContentResponse;
import com.velrevo.model.StaticContentResponseResponseData;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.ServiceTermsActivity;

import app.network.result.ApiResult;
import app.settings.viewmodel.TermsViewModel;
import app.util2.AppUtils;
import app.util2.PreferenceUtils;
import app.ui.binding.ServiceTermsBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the service terms fetch: caches and shows the content on success, reports only 401
 * errors otherwise.
 */
public final class ServiceTermsLoadObserver implements Observer {
    public final ServiceTermsActivity activity;

    public ServiceTermsLoadObserver(ServiceTermsActivity serviceTermsActivity) {
        this.activity = serviceTermsActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ServiceTermsActivity serviceTermsActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(serviceTermsActivity, "this$0");
        if (apiResult.data != null) {
            Integer num = ((StaticContentResponse) apiResult.data).responseCode;
            boolean isSuccess = num != null && num.intValue() == 200;
            String str = null;
            if (isSuccess) {
                StaticContentResponse contentResponse = (StaticContentResponse) apiResult.data;
                StaticContentResponseResponseData contentData = contentResponse != null ? contentResponse.responseData : null;
                // A 200 with no content is not shown; it goes on to the 401 check and, not
                // matching, is silently ignored.
                if ((contentData != null ? contentData.content : null) != null) {
                    SharedPreferences preferences = serviceTermsActivity.getViewModel().getPreferences();
                    Gson gson = new Gson();
                    StaticContentResponse savedResponse = (StaticContentResponse) apiResult.data;
                    StaticContentResponseResponseData savedData = savedResponse != null ? savedResponse.responseData : null;
                    // The content is cached in prefs before it is shown, so a later open can read
                    // it without a fetch.
                    PreferenceUtils.save(preferences, "service_terms", gson.toJson(savedData != null ? savedData.content : null, StaticContent.class));
                    TermsViewModel viewModel = serviceTermsActivity.getViewModel();
                    StaticContentResponse termsResponse = (StaticContentResponse) apiResult.data;
                    StaticContentResponseResponseData termsData = termsResponse != null ? termsResponse.responseData : null;
                    viewModel.serviceTerms = termsData != null ? termsData.content : null;
                    MutableLiveData<String> termsText = serviceTermsActivity.getViewModel().getTermsText();
                    StaticContent staticContent = serviceTermsActivity.getViewModel().serviceTerms;
                    // The text shown is the content's description, not the outer response message.
                    termsText.setValue(staticContent != null ? staticContent.getDescription() : null);
                    ServiceTermsBinding serviceTermsBinding = serviceTermsActivity.binding;
                    if (serviceTermsBinding != null) {
                        // Posting to the view's queue runs the selection after the new text has
                        // been laid out.
                        serviceTermsBinding.nameInput.post(new ServiceTermsSelectionRunnable(serviceTermsActivity));
                        return;
                    } else {
                        // A null binding means the activity has not been set up; this throws
                        // instead of skipping the UI update.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
            StaticContentResponse statusResponse = (StaticContentResponse) apiResult.data;
            Integer statusCode;
            // Of all non-success codes only 401 reaches the error handler; any other failure code
            // returns without feedback.
            boolean isUnauthorized = statusResponse != null && (statusCode = statusResponse.responseCode) != null && statusCode.intValue() == 401;
            if (isUnauthorized) {
                AppUtils appUtils = AppUtils.INSTANCE;
                StaticContentResponse codeResponse = (StaticContentResponse) apiResult.data;
                // -1 stands for a missing code, though in this branch the code is always 401.
                int errorCode = -1;
                if (codeResponse != null) {
                    Integer code = codeResponse.responseCode;
                    if (code != null) {
                        errorCode = code;
                    }
                }
                StaticContentResponse messageResponse = (StaticContentResponse) apiResult.data;
                if (messageResponse != null) {
                    str = messageResponse.responseMessage;
                }
                if (str == null) {
                    str = serviceTermsActivity.getString(R.string.msg_error_api_call);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.msg_error_api_call)");
                }
                appUtils.handleApiError(serviceTermsActivity, errorCode, str);
            }
            return;
        }
        // Null data means the call itself failed.
        serviceTermsActivity.handleApiError(apiResult.error);
    }
}

package app.signup.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.velrevo.model.CategoryResponse;

import com.google.gson.Gson;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.signup.ui.ServiceSelectionActivity;

import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import app.util2.PreferenceUtils;
import app.network.result.ApiResult;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the response to saving the selected service categories. On success it finishes the
 * activity with the chosen ids; on failure it shows an API or network error.
 */
public final class ServiceCategoryUpdateObserver implements Observer {
    public final ServiceSelectionActivity activity;

    public ServiceCategoryUpdateObserver(ServiceSelectionActivity serviceSelectionActivity) {
        this.activity = serviceSelectionActivity;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        Integer num;
        String str;
        ServiceSelectionActivity serviceSelectionActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        ServiceSelectionActivity.Companion companion = ServiceSelectionActivity.Companion;
        Intrinsics.checkNotNullParameter(serviceSelectionActivity, "this$0");
        // The shared loading dialog is dismissed and the static reference dropped before any
        // branch runs. This way it never outlives the request, whatever the outcome.
        Dialog dialog = LoadingDialogManager.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog shownDialog = LoadingDialogManager.progressDialog;
            if (shownDialog != null) {
                shownDialog.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        // The category timestamp is refreshed for every response, including failures and null
        // data.
        PreferenceUtils.save(serviceSelectionActivity.getViewModel().getPreferences(), "category_timestamp", System.currentTimeMillis());
        Object data = apiResult.data;
        boolean isSuccess = false;
        if (data != null) {
            Integer num2 = ((CategoryResponse) data).responseCode;
            // Success needs response code 200 and a non-null responseData. A 200 with no
            // responseData falls through to the error path.
            if (num2 != null && num2.intValue() == 200) {
                isSuccess = true;
            }
            if (isSuccess && ((CategoryResponse) apiResult.data).responseData != null) {
                // The view model is updated from the activity's current selection before the
                // result is sent back.
                serviceSelectionActivity.getViewModel().saveSelectedCategories(serviceSelectionActivity.selectedCategoryIds, serviceSelectionActivity.categories);
                AppUtils appUtils = AppUtils.INSTANCE;
                String string = serviceSelectionActivity.getString(R.string.msg_services_updated);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.msg_services_updated)");
                appUtils.showToast(serviceSelectionActivity, string);
                // The selected services go back to the caller as a JSON string in the "service_id"
                // extra. The caller must decode it with the same shape.
                String serviceIds = new Gson().toJson(serviceSelectionActivity.selectedCategoryIds);
                CategoryResponse categoryResponse = (CategoryResponse) apiResult.data;
                // May be null. In that case the "data" extra holds a null Boolean, and the caller
                // must not assume true or false.
                Boolean bool = categoryResponse == null ? null : categoryResponse.isAllCategorySelected;
                Intent intent = new Intent();
                intent.putExtra("data", bool);
                intent.putExtra("service_id", serviceIds);
                // The activity finishes right after, so nothing below
                // runs on success.
                serviceSelectionActivity.setResult(Activity.RESULT_OK, intent);
                serviceSelectionActivity.finish();
                return;
            }
            num = ((CategoryResponse) data).responseCode;
            if (num == null) {
                // -1 marks a response that arrived without a code, so showApiError always receives
                // a number.
                num = -1;
            }
            str = ((CategoryResponse) data).responseMessage;
            if (str == null) {
                // Falls back to a generic message when the server sent none.
                String string2 = serviceSelectionActivity.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.msg_error_api_call)");
                str = string2;
            }
            AppUtils.INSTANCE.handleApiError(serviceSelectionActivity, num.intValue(), str);
        } else {
            // No data at all means the call itself failed, so the error object from ApiResult is
            // shown instead of an API response error.
            serviceSelectionActivity.handleApiError(apiResult.error);
        }
    }
}

/*
 * Reacts to the result of the category request on the categories screen. It first closes the
 * shared loading dialog, then takes one of three paths. A body with code 200 updates the category
 * timestamp and the binding's loading flag. A body with any other code goes to AppUtils with a
 * code and a message. No body at all goes to the activity's own error handler.
 */
package app.dashboard.listeners;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.velrevo.model.CategoryResponse;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.dashboard.ui.ServiceCategoriesActivity;

import app.network.result.ApiResult;
import app.ui.binding.ServiceCategoriesBinding;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import app.util.CommonUtils;

/**
 * Handles the category response: updates the category timestamp and the binding state,
 * or reports the failed request.
 */
public final class CategoriesResponseObserver implements Observer {
    public final ServiceCategoriesActivity activity;

    public CategoriesResponseObserver(ServiceCategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object result) {
        ServiceCategoriesActivity categoriesActivity = activity;
        ApiResult responseResult = (ApiResult)result;
        Dialog loadingDialog = LoadingDialogManager.progressDialog;
        // The dialog is static and shared, so it is also set to null, letting other code see that
        // no dialog is showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            Dialog dialog = LoadingDialogManager.progressDialog;
            if (dialog != null)
                dialog.dismiss();
            LoadingDialogManager.progressDialog = null;
        }
        if (responseResult.data != null) {
            Integer responseCode = ((CategoryResponse)responseResult.data).responseCode;
            if (responseCode != null && responseCode.intValue() == 200) {
                // The category timestamp is written only when a general timestamp is already
                // stored; otherwise it stays unset.
                if ((int)categoriesActivity.getViewModel().getPreferences().getLong("general_timestamp", 0L) != 0) {

                    CommonUtils.saveTimestampPref(categoriesActivity.getViewModel().getPreferences(), "category_timestamp");
                }
                CategoryResponse categoryResponse = (CategoryResponse)responseResult.data;
                Boolean allCategorySelected = (categoryResponse != null && categoryResponse.isAllCategorySelected != null) ? categoryResponse.isAllCategorySelected : Boolean.valueOf(false);
                categoriesActivity.loaded = allCategorySelected.booleanValue();
                ServiceCategoriesBinding binding2 = categoriesActivity.binding;
                // Loading stays on only for a business user whose categories are not all selected:
                // isBusinessUser true and loaded false gives true, while any non-business user
                // gives false.
                binding2.setLoading(!(!categoriesActivity.getViewModel().isBusinessUser() || categoriesActivity.loaded));
            } else {
                AppUtils appUtils = AppUtils.INSTANCE;
                CategoryResponse categoryResponse = (CategoryResponse)responseResult.data;
                // A missing code becomes -1, and a missing message falls back to the generic API
                // error string.
                int errorCode = (categoryResponse != null && categoryResponse.responseCode != null) ? categoryResponse.responseCode : -1;
                CategoryResponse messageResponse = (CategoryResponse)responseResult.data;
                String responseMessage = messageResponse != null ? messageResponse.responseMessage : null;
                if (responseMessage == null) {
                    responseMessage = categoriesActivity.getString(R.string.msg_error_api_call);
                }
                appUtils.handleApiError(categoriesActivity, errorCode, responseMessage);
            }
        } else {
            categoriesActivity.handleApiError(responseResult.error);
        }
    }
}

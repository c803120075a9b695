/*
 * Handles the result of a category fetch. It first closes the shared loading dialog, then either
 * refreshes the category filter or reports the failure. A result with no data goes to the
 * activity's own error handler. A response whose code is not 200 goes to AppUtils with its code
 * and message.
 */
package app.staff.listeners;

import android.app.Dialog;

import app.network.result.ApiResult;
import app.util.CommonUtils;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import com.velrevo.model.CategoryResponse;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.staff.ui.SelectServiceActivity;

import androidx.lifecycle.Observer;

public final class CategoryResponseObserver implements Observer {
    public final SelectServiceActivity activity;

    public CategoryResponseObserver(SelectServiceActivity selectServiceActivity) {
        this.activity = selectServiceActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        SelectServiceActivity selectServiceActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        // Close the loading dialog if it is still showing
        Dialog dialog = LoadingDialogManager.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog shownDialog = LoadingDialogManager.progressDialog;
            if (shownDialog != null) {
                shownDialog.dismiss();
            }
            // The shared reference is cleared only when the dialog was showing.
            LoadingDialogManager.progressDialog = null;
        }
        Object data = apiResult.data;
        if (data == null) {
            selectServiceActivity.handleApiError(apiResult.error);
            return;
        }
        Integer responseCode = ((CategoryResponse) data).responseCode;
        // A missing response code counts as a failure, the same as any code other than 200.
        boolean isSuccess = responseCode != null && responseCode.intValue() == 200;
        if (isSuccess) {
            selectServiceActivity.getViewModel().filterCategories("");
            // The category timestamp is saved only when a nonzero general timestamp is already
            // stored. Both branches return, so success never reaches the error path.
            if (((int) selectServiceActivity.getViewModel().getPreferences().getLong("general_timestamp", 0L)) != 0) {
                CommonUtils.saveTimestampPref(selectServiceActivity.getViewModel().getPreferences(), "category_timestamp");
                return;
            }
            return;
        }
        AppUtils appUtils = AppUtils.INSTANCE;
        CategoryResponse categoryResponse = (CategoryResponse) apiResult.data;
        // Data is known to be non-null here, so the code is the one that failed the check above.
        // For example, 500 stays 500, while a null code becomes -1.
        int errorCode = -1;
        if (categoryResponse != null) {
            Integer responseCode2 = categoryResponse.responseCode;
            errorCode = responseCode2 == null ? -1 : responseCode2;
        }
        CategoryResponse categoryResponse2 = (CategoryResponse) apiResult.data;
        String responseMessage = categoryResponse2 != null ? categoryResponse2.responseMessage : null;
        // Falls back to the generic API error string when the response carries no message.
        if (responseMessage == null) {
            responseMessage = selectServiceActivity.getString(R.string.msg_error_api_call);
        }
        appUtils.handleApiError(selectServiceActivity, errorCode, responseMessage);
    }
}

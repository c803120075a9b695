/*
 * Handles the result of a category API call for the categories fragment. It first dismisses the
 * shared progress dialog, then branches three ways. A 200 code may save a category timestamp, sets
 * the fragment's hasChanges from isAllCategorySelected and updates the list's loading flag. Any
 * other code goes to the shared API error handler, and a result with no data shows the result's
 * error through the fragment.
 */
package app.subservice.ui;

import android.app.Dialog;
import android.content.Context;

import androidx.lifecycle.Observer;

import com.velrevo.model.CategoryResponse;

import field.service.schedule.management.software.R;

import app.network.result.ApiResult;
import app.ui.binding.SearchListBinding;
import app.util.CommonUtils;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryResponseObserver implements Observer {
    public final ServiceCategoriesFragment fragment;

    public CategoryResponseObserver(ServiceCategoriesFragment serviceCategoriesFragment) {
        this.fragment = serviceCategoriesFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        ServiceCategoriesFragment fragment = this.fragment;
        ApiResult<CategoryResponse> result = (ApiResult) t;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Close the progress dialog if it is still open
        Dialog dialog = LoadingDialogManager.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog progressDialog = LoadingDialogManager.progressDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // The dialog lives in a static field shared by the observers in this package, so it is
            // nulled after dismissal; a dialog that exists but is not showing is left untouched.
            LoadingDialogManager.progressDialog = null;
        }
        CategoryResponse categoryResponse = result.data;
        if (categoryResponse != null) {
            boolean showLoading = true;
            // A null code or any code other than exactly 200, for example 401, skips this block
            // and reaches the error handling below.
            if (!(categoryResponse.responseCode == null || categoryResponse.responseCode.intValue() != 200)) {
                // The category timestamp is saved only once general_timestamp is non-zero; the
                // stored long is narrowed to int before the zero test.
                if (((int) fragment.getViewModel().getPreferences().getLong("general_timestamp", 0L)) != 0) {
                    CommonUtils.saveTimestampPref(fragment.getViewModel().getPreferences(), "category_timestamp");
                }
                ServiceCategoriesFragment serviceCategoriesFragment = fragment;
                CategoryResponse categoryResponse2 = result.data;
                Boolean isAllCategorySelected = categoryResponse2 == null ? null : categoryResponse2.isAllCategorySelected;
                // hasChanges is true only when the flag is exactly TRUE; a null flag or false both
                // give false.
                serviceCategoriesFragment.hasChanges = Intrinsics.areEqual(isAllCategorySelected, Boolean.TRUE);
                SearchListBinding searchListBinding = fragment.binding;
                if (searchListBinding != null) {
                    // Loading is true only for a business user with hasChanges false; any
                    // non-business user, or a business user with all categories selected, gets
                    // false.
                    searchListBinding.setLoading(!fragment.getViewModel().isBusinessUser() || fragment.hasChanges ? false : showLoading);
                    return;
                } else {
                    // Reading the binding before the fragment has set it throws here instead of
                    // continuing with null.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            AppUtils appUtils = AppUtils.INSTANCE;
            Context requireContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            CategoryResponse categoryResponse3 = result.data;
            // A missing response code is reported to the handler as -1.
            int intValue = categoryResponse3 == null || categoryResponse3.responseCode == null ? -1 : categoryResponse3.responseCode;
            String str = categoryResponse3 == null ? null : categoryResponse3.responseMessage;
            if (str == null) {
                str = fragment.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.msg_error_api_call)");
            }
            appUtils.handleApiError(requireContext, intValue, str);
            return;
        }
        // Reached only when result.data is null, so the error carried by the result is shown
        // instead.
        fragment.showErrorMessage(result.error);
    }
}

/*
 * Handles a SuccessModel result in the categories fragment. After dismissing the shared progress
 * dialog, a non-200 code goes to the shared error handler. A 200 code shows any message and
 * empties the view model's category list. It then redraws the list, marks it non-empty and
 * loading, and saves the user with allCategorySelected set to false. A result without data shows
 * its error through the fragment.
 */
package app.subservice.ui;

import android.app.Dialog;
import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.velrevo.model.SuccessModel;
import com.velrevo.model.User;

import field.service.schedule.management.software.R;

import app.network.result.ApiResult;
import app.ui.binding.SearchListBinding;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessModelObserver implements Observer {
    public final ServiceCategoriesFragment fragment;

    public SuccessModelObserver(ServiceCategoriesFragment serviceCategoriesFragment) {
        this.fragment = serviceCategoriesFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        ServiceCategoriesFragment fragment = this.fragment;
        ApiResult<SuccessModel> result = (ApiResult) t;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Close the progress dialog if it is still open
        Dialog dialog = LoadingDialogManager.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog progressDialog = LoadingDialogManager.progressDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // The shared static reference is cleared only when a showing dialog was dismissed.
            LoadingDialogManager.progressDialog = null;
        }
        SuccessModel successModel = result.data;
        if (successModel != null) {
            // Any code other than exactly 200 is an error; for example, 500 becomes
            // handleApiError(context, 500, message).
            if (successModel.responseCode != 200) {
                AppUtils appUtils = AppUtils.INSTANCE;
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                SuccessModel successModel2 = result.data;
                int i = successModel2 == null ? -1 : successModel2.responseCode;
                String string = successModel2 == null ? null : successModel2.responseMessage;
                if (string == null) {
                    // The generic API-error string replaces a missing server message.
                    string = fragment.getString(R.string.msg_error_api_call);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.msg_error_api_call)");
                }
                appUtils.handleApiError(requireContext, i, string);
                return;
            }
            String str = successModel.responseMessage;
            // The toast appears only when a message exists, unlike the sub-service observers,
            // which toast an empty string.
            if (str != null) {
                AppUtils appUtils2 = AppUtils.INSTANCE;
                Context requireContext2 = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                appUtils2.showToast(requireContext2, str);
            }
            // The category list is cleared before the adapter is notified, so the redraw shows no
            // rows.
            fragment.getViewModel().getAllCategories().clear();
            SearchListBinding searchListBinding = fragment.binding;
            if (searchListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView.Adapter adapter = searchListBinding.itemList.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            SearchListBinding searchListBinding2 = fragment.binding;
            if (searchListBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The binding flags are set in order: empty false, then loading true, so the screen
            // shows loading rather than an empty list.
            searchListBinding2.setEmpty(Boolean.FALSE);
            SearchListBinding searchListBinding3 = fragment.binding;
            if (searchListBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            searchListBinding3.setLoading(Boolean.TRUE);
            // hasChanges is reset before it is copied, so the saved allCategorySelected is always
            // false on this path.
            fragment.hasChanges = false;
            User user = fragment.getViewModel().loadUser();
            // The loaded user is changed only when loadUser returns one; saveUser is still called
            // with the value that loadUser returned.
            if (user != null) {
                user.allCategorySelected = fragment.hasChanges;
            }
            fragment.getViewModel().saveUser(user);
            return;
        }
        // Reached only when result.data is null.
        fragment.showErrorMessage(result.error);
    }
}

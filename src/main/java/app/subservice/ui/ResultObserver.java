/*
 * Reacts to a SuccessModel API result in the sub-service fragment. After dismissing the shared
 * progress dialog, a 200 code shows the server message as a toast. Any other code is passed with
 * its message to the shared error handler, and a result with no data shows its error through the
 * fragment.
 */
package app.subservice.ui;

import android.app.Dialog;
import android.content.Context;

import com.velrevo.model.SuccessModel;

import field.service.schedule.management.software.R;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import kotlin.jvm.internal.Intrinsics;

public final class ResultObserver implements Observer {
    public final SubServiceFragment fragment;

    public ResultObserver(SubServiceFragment subServiceFragment) {
        this.fragment = subServiceFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        ApiResult<SuccessModel> result = (ApiResult) t;
        SubServiceFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Close the progress dialog if it is still open
        Dialog dialog = LoadingDialogManager.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog progressDialog = LoadingDialogManager.progressDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // The shared static dialog reference is cleared only when the dialog was showing; a
            // hidden one stays referenced.
            LoadingDialogManager.progressDialog = null;
        }
        SuccessModel successModel = result.data;
        if (successModel != null) {
            // Only exactly 200 counts as success; a code such as 201 takes the error path.
            boolean isSuccess = successModel.responseCode == 200;
            AppUtils appUtils = AppUtils.INSTANCE;
            if (isSuccess) {
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                SuccessModel successModel2 = result.data;
                String str = successModel2 == null ? null : successModel2.responseMessage;
                if (str == null) {
                    // A success without a message shows an empty toast text instead of failing on
                    // null.
                    str = "";
                }
                appUtils.showToast(requireContext, str);
                return;
            }
            // The error path uses the host activity as context, and requireActivity throws if the
            // fragment is no longer attached.
            FragmentActivity requireActivity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            SuccessModel successModel3 = result.data;
            int i = successModel3 == null ? -1 : successModel3.responseCode;
            SuccessModel successModel4 = result.data;
            String str2 = successModel4 == null ? null : successModel4.responseMessage;
            if (str2 == null) {
                // When the server sends no message, the generic API-error string is shown instead.
                str2 = fragment.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(str2, "getString(R.string.msg_error_api_call)");
            }
            appUtils.handleApiError(requireActivity, i, str2);
            return;
        }
        // Reached only when result.data is null; the result's own error is displayed.
        fragment.showErrorMessage(result.error);
    }
}

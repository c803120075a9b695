/*
 * Handles the result of an API call made from the property list fragment. A showing progress
 * dialog is dismissed and the shared reference is cleared first. A non-200 response goes to the
 * shared API error handler, and a result without data goes to the fragment's showErrorMessage. A
 * 200 response needs no further action here.
 */
package app.ui.callbacks;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.velrevo.model.SuccessModel;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import field.service.schedule.management.software.R;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseDialogObserver implements Observer {
    public final PropertyListFragment fragment;

    public ResponseDialogObserver(PropertyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        PropertyListFragment companyBranchFragment = fragment;
        ApiResult apiResult = (ApiResult) object;
        Intrinsics.checkNotNullParameter(companyBranchFragment, "this$0");
        
        // The dialog is dismissed and nulled only if it is showing; a dialog that exists but is
        // hidden keeps its reference.
        if (LoadingDialogManager.progressDialog != null && LoadingDialogManager.progressDialog.isShowing()) {
            if (LoadingDialogManager.progressDialog != null) {
                LoadingDialogManager.progressDialog.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }

        if (apiResult.data != null) {
            // The data is cast to SuccessModel, so any other response type throws
            // ClassCastException here.
            boolean isSuccess = ((SuccessModel) apiResult.data).responseCode == 200;
            if (!isSuccess) {
                AppUtils appUtils = AppUtils.INSTANCE;
                // requireContext throws IllegalStateException if the fragment is not attached when
                // the result arrives.
                Context requireContext = companyBranchFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                SuccessModel successModel = (SuccessModel) apiResult.data;
                int code = successModel == null ? -1 : successModel.responseCode;
                String message = successModel != null ? successModel.responseMessage : null;
                // A missing server message is replaced with the generic API-error string. For
                // example, code 500 with no message reports 500 with that text.
                if (message == null) {
                    message = companyBranchFragment.getString(R.string.msg_error_api_call);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_error_api_call)");
                }
                appUtils.handleApiError(requireContext, code, message);
            }
        } else {
            // Without data, only the result's error object is shown; no code or message is built.
            companyBranchFragment.showErrorMessage(apiResult.error);
        }
    }
}

/*
 * Handles a success-or-failure API result for a property address fragment. It closes the shared
 * progress dialog and shows the ApiResult's error when there is no payload. Any non-200 response
 * code is passed with its message to AppUtils.handleApiError, and a 200 response needs no further
 * action here.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.content.Context;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import com.velrevo.model.SuccessModel;
import field.service.schedule.management.software.R;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessResponseObserver implements Observer {

    public final PropertyAddressFragment fragment;

    public SuccessResponseObserver(PropertyAddressFragment customerDetailsFragment) {
        this.fragment = customerDetailsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        PropertyAddressFragment customerDetailsFragment = this.fragment;
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(customerDetailsFragment, "this$0");
        // The shared static dialog reference is cleared after dismissal; a dialog that is not
        // showing is left untouched.
        Dialog dialog = LoadingDialogManager.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = LoadingDialogManager.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        if (apiResult.data == null) {
            customerDetailsFragment.showErrorMessage(apiResult.error);
            return;
        }
        // The code is read directly from the payload, which the check above guarantees is present.
        // For example, responseCode 404 goes on to handleApiError with 404.
        if (((SuccessModel) apiResult.data).responseCode != 200) {
            AppUtils appUtils = AppUtils.INSTANCE;
            Context requireContext = customerDetailsFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            SuccessModel successModel2 = (SuccessModel) apiResult.data;
            int i2 = successModel2 == null ? -1 : successModel2.responseCode;
            String str = successModel2 == null ? null : successModel2.responseMessage;
            // A null message is replaced by the generic API error string.
            if (str == null) {
                str = customerDetailsFragment.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.msg_error_api_call)");
            }
            appUtils.handleApiError(requireContext, i2, str);
        }
    }
}

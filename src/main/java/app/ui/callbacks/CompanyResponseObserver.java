/*
 * Handles the result of a company API call for a fragment. It first closes any progress dialog
 * held in the shared LoadingDialogManager field. It then takes one of three paths: with no data it
 * shows the call's error through the fragment, a 200 response code may save a customer timestamp
 * in preferences, and any other code goes to AppUtils.handleApiError with the code and the server
 * message. The fragment's view model supplies the preferences used for the timestamp.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.content.Context;

import app.network.result.ApiResult;
import app.util.CommonUtils;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import com.velrevo.model.CompanyResponse;
import field.service.schedule.management.software.R;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class CompanyResponseObserver implements Observer {

    public final ChangePasswordDismissListener fragment;

    public CompanyResponseObserver(ChangePasswordDismissListener changePasswordDismissListener) {
        this.fragment = changePasswordDismissListener;
    }

    @Override
    public final void onChanged(Object obj) {
        ChangePasswordDismissListener changePasswordDismissListener = this.fragment;
        ApiResult apiResult = (ApiResult) obj;
        ChangePasswordDismissListener.Companion companion = ChangePasswordDismissListener.Companion;
        Intrinsics.checkNotNullParameter(changePasswordDismissListener, "this$0");
        // The dialog reference is static and shared, so it is set to null after dismissal and
        // later code sees no open dialog. A dialog that exists but is not showing is left in
        // place.
        Dialog dialog = LoadingDialogManager.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = LoadingDialogManager.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        // With no data payload, the error carried by the ApiResult is shown and nothing else runs.
        if (apiResult.data == null) {
            changePasswordDismissListener.showErrorMessage(apiResult.error);
            return;
        }
        Integer num = ((CompanyResponse) apiResult.data).responseCode;
        // A null response code fails this test and takes the error path below, where it is
        // reported as code -1.
        if (num != null && num.intValue() == 200) {
            String l2 = Intrinsics.stringPlus("==> CUSTOMER_TIMESTAMP : ", Long.valueOf(System.currentTimeMillis()));
            Intrinsics.checkNotNullParameter("service_log_tag", "tag");
            Intrinsics.checkNotNullParameter(l2, "string");
            // The customer timestamp is saved only when a general timestamp was stored earlier.
            // The stored long defaults to 0 and is narrowed to int before the zero test. Both
            // branches return.
            if (((int) changePasswordDismissListener.getViewModel().getPreferences().getLong("general_timestamp", 0L)) != 0) {
                CommonUtils.saveTimestampPref(changePasswordDismissListener.getViewModel().getPreferences(), "customer_timestamp");
                return;
            }
            return;
        }
        AppUtils appUtils = AppUtils.INSTANCE;
        Context requireContext = changePasswordDismissListener.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        CompanyResponse companyResponse = (CompanyResponse) apiResult.data;
        String str = null;
        // A missing code becomes -1. For example, code 500 with a server message passes 500 and
        // that message to handleApiError.
        Integer num2 = companyResponse == null ? null : companyResponse.responseCode;
        int intValue = num2 == null ? -1 : num2.intValue();
        CompanyResponse companyResponse2 = (CompanyResponse) apiResult.data;
        if (companyResponse2 != null) {
            str = companyResponse2.responseMessage;
        }
        // When the server sends no message, the generic API error string is used, so
        // handleApiError always gets non-null text.
        if (str == null) {
            str = changePasswordDismissListener.getString(R.string.msg_error_api_call);
            Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.msg_error_api_call)");
        }
        appUtils.handleApiError(requireContext, intValue, str);
    }
}

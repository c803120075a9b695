/*
 * Handles the answer to the branch request that StripeConnectObserver starts for accounts that are
 * not individual ones. It closes the shared progress dialog, then finishes the Stripe connect
 * screen when the response code is 200. Any other or missing code goes to AppUtils.handleApiError
 * with the code and message from the body. A result with no body goes to the activity's own
 * handleApiError with the error it carries.
 */
package app.settings.listeners;

import android.app.Activity;
import androidx.lifecycle.Observer;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import com.velrevo.model.BranchResponse;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.StripeConnectActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BranchResultObserver implements Observer {

    public final StripeConnectActivity activity;

    /**
     * @param activity the activity that receives the result
     */
    public BranchResultObserver(StripeConnectActivity activity) {
        this.activity = activity;
    }

    /**
     * This method is invoked when the LiveData being observed receives a new value.
     *
     * @param result The new value of the branch result, wrapped in an ApiResult object.
     */
    @Override
    public final void onChanged(Object result) {
        StripeConnectActivity this_ = this.activity;

        // The cast is unchecked, so a value of any other type fails here with ClassCastException.
        ApiResult<BranchResponse> result1 = (ApiResult<BranchResponse>) result;

        Intrinsics.checkNotNullParameter(this_, "this$0");

        // The static dialog field is cleared only while the dialog is showing; a dialog that
        // exists but is hidden stays referenced.
        if (LoadingDialogManager.progressDialog != null && LoadingDialogManager.progressDialog.isShowing()) {
            if (LoadingDialogManager.progressDialog != null) {
                LoadingDialogManager.progressDialog.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }

        if (result1.data != null) {

            Integer valueOf = ((BranchResponse) result1.data).responseCode;
            // Only a code of exactly 200 finishes the screen, with RESULT_OK.
            if (valueOf != null && valueOf == 200) {
                this_.setResult(Activity.RESULT_OK);
                this_.finish();
            } else {
                AppUtils appUtils = AppUtils.INSTANCE;
                // Example: responseCode 500 is passed on as 500, while a null code reaches this
                // branch and stays -1.
                int errorCode = -1;
                if (((BranchResponse) result1.data) != null && ((BranchResponse) result1.data).responseCode != null) {
                    errorCode = ((BranchResponse) result1.data).responseCode;
                }

                String responseMessage = ((BranchResponse) result1.data) == null ? null : ((BranchResponse) result1.data).responseMessage;
                // A body without a message falls back to the generic msg_error_api_call text.
                if (responseMessage == null) {
                    String string = this_.getString(R.string.msg_error_api_call);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.msg_error_api_call)");

                    responseMessage = string;
                }

                appUtils.handleApiError(this_, errorCode, responseMessage);
            }
        } else {
            this_.handleApiError(result1.error);
        }
    }
}

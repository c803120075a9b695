/*
 * Processes the result of the Stripe connect request. For accounts whose businessType equals
 * "individual", ignoring case, it first closes the progress dialog. It then clears the WebView's
 * cache, history, form data and SSL preferences and the app's cookies on every result. A 200
 * response logs the stripeConnect event and saves the returned user. Individual accounts then
 * finish with RESULT_OK, while others request the branch and pass its answer to
 * BranchResultObserver, or show a no-internet dialog when offline. Failures close the dialog and
 * go to the shared error handlers.
 */
package app.settings.listeners;

import android.app.Activity;
import androidx.lifecycle.Observer;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.EventNames;
import app.util2.LoadingDialogManager;

import com.velrevo.model.User;
import com.velrevo.model.UserResponse;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.settings.ui.StripeConnectActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StripeConnectObserver implements Observer {

    public final StripeConnectActivity activity;

    /**
     * @param activity the activity that receives the result
     */
    public StripeConnectObserver(StripeConnectActivity activity) {
        this.activity = activity;
    }

    /**
     * This method is responsible for processing the outcome of the attempt to connect to Stripe. It provides appropriate feedback based on success or failure.
     *
     * @param result The result of the Stripe connection attempt, wrapped in an ApiResult object containing a UserResponse.
     */
    @Override
    public final void onChanged(Object result) {
        StripeConnectActivity this_ = this.activity;

        ApiResult<UserResponse> result1 = (ApiResult<UserResponse>) result;

        Intrinsics.checkNotNullParameter(this_, "this$0");

        // The user is read before saveUser runs, so this check uses the business type held before
        // this response.
        User currentUser = this_.getViewModel().user;
        // Other account types keep the progress dialog open on success through the branch request,
        // which BranchResultObserver then closes.
        if (currentUser != null && (currentUser.businessType != null && (StringsKt.equals(currentUser.businessType, "individual", true)))) {
            if (LoadingDialogManager.progressDialog != null && LoadingDialogManager.progressDialog.isShowing()) {
                if (LoadingDialogManager.progressDialog != null) {
                    LoadingDialogManager.progressDialog.dismiss();
                }

                LoadingDialogManager.progressDialog = null;
            }
        }

        // The WebView and cookie clearing runs before the result is examined, so it also happens
        // on failures.
        this_.binding.webView.clearCache(true);
        this_.binding.webView.clearHistory();
        this_.binding.webView.clearFormData();
        this_.binding.webView.clearSslPreferences();

        AppUtils appUtils = AppUtils.INSTANCE;
        appUtils.clearCookies(this_);

        if (result1.data != null) {
            Integer valueOf = ((UserResponse) result1.data).responseCode;
            // A null or non-200 code lands here. Example: 401 reaches handleApiError as 401, and a
            // null code reaches it as -1.
            if (!(valueOf != null && valueOf == 200)) {
                // This closes a dialog left open for non-individual accounts; for individual
                // accounts it was already closed and the field cleared above.
                if (LoadingDialogManager.progressDialog != null && LoadingDialogManager.progressDialog.isShowing()) {
                    if (LoadingDialogManager.progressDialog != null) {
                        LoadingDialogManager.progressDialog.dismiss();
                    }

                    LoadingDialogManager.progressDialog = null;
                }

                AppUtils appUtils2 = AppUtils.INSTANCE;
                int errorCode = -1;
                if (((UserResponse) result1.data) != null && ((UserResponse) result1.data).responseCode != null) {
                    errorCode = ((UserResponse) result1.data).responseCode;
                }

                // A body without a message falls back to the generic msg_error_api_call text.
                String responseMessage = ((UserResponse) result1.data) == null ? null : ((UserResponse) result1.data).responseMessage;
                if (responseMessage == null) {
                    String string = this_.getString(R.string.msg_error_api_call);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.msg_error_api_call)");
                    responseMessage = string;
                }
                appUtils2.handleApiError(this_, errorCode, responseMessage);
            } else {
                app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, EventNames.stripeConnect.getValue());
                // saveUser receives null when responseData or its user is missing.
                this_.getViewModel().saveUser(result1.data == null ? null : ((UserResponse) result1.data).responseData == null ? null : ((UserResponse) result1.data).responseData.user);

                // The view model's user is read again after saveUser, so this decision uses the
                // user held after saving.
                User updatedUser = this_.getViewModel().user;
                // Individual accounts finish right away with RESULT_OK; other accounts first wait
                // for the branch result.
                if (updatedUser != null && (updatedUser.businessType != null && (StringsKt.equals(updatedUser.businessType, "individual", true)))) {
                    this_.setResult(Activity.RESULT_OK);
                    this_.finish();
                } else if (MyBaseApp.getInstance().getConnectionLiveData().getValue() != null && MyBaseApp.getInstance().getConnectionLiveData().getValue().isConnected()) {
                    // The branch request's answer (BranchResultObserver reads an ApiResult<BranchResponse>).
                    this_.getViewModel().fetchBranch().observe(this_, new BranchResultObserver(this_));
                } else {
                    // When offline, an OK dialog titled with the app name is shown and the
                    // activity stays open.
                    String string2 = this_.getString(R.string.default_internet_message);
                    AppUtils.INSTANCE.showOkDialog2(this_, this_.getString(R.string.app_name), string2, false);
                }
            }
        } else {
            if (LoadingDialogManager.progressDialog != null && LoadingDialogManager.progressDialog.isShowing()) {
                if (LoadingDialogManager.progressDialog != null) {
                    LoadingDialogManager.progressDialog.dismiss();
                }
                LoadingDialogManager.progressDialog = null;
            }

            // Without a body, the error carried by the result goes to the activity's own handler.
            this_.handleApiError(result1.error);
        }
    }
}

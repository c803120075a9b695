/*
 * Handles the result of a user update sent from the payment methods screen. It first closes the
 * shared progress dialog if that dialog is showing, then checks the response. On code 200 it
 * stores the returned user. For an individual account it then refreshes the list and sets
 * RESULT_OK; for any other account it calls observeInternetAndList. Any other code goes to
 * AppUtils.handleApiError with the code and message. A result without data passes its error to the
 * activity's handleApiError.
 */
package app.settings.listeners;

import android.app.Activity;
import android.app.Dialog;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseViewModel;
import app.network.result.ApiResult;
import app.ui.binding.PaymentMethodsActivityBinding;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import com.velrevo.model.User;
import com.velrevo.model.UserResponse;
import com.velrevo.model.UserResponseResponseData;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.PaymentMethodsActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PaymentMethodsResultObserver implements Observer {
    public final PaymentMethodsActivity activity;

    @Override
    public final void onChanged(Object obj) {
        PaymentMethodsActivity paymentMethodsActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;

        // LoadingDialogManager.progressDialog is static, so screens share it. It is cleared only
        // when it was showing, so a dialog that is not showing stays referenced.
        if (LoadingDialogManager.progressDialog != null) {
            Dialog dialog = LoadingDialogManager.progressDialog;
            Intrinsics.checkNotNull(dialog);
            if (dialog.isShowing()) {
                Dialog dialog2 = LoadingDialogManager.progressDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                LoadingDialogManager.progressDialog = null;
            }
        }
        if (apiResult.data != null) {
            // The data is cast to UserResponse. A null responseCode is handled as a failure, the
            // same as any code other than 200.
            Integer responseCode = ((UserResponse) apiResult.data).responseCode;
            if (responseCode != null && responseCode.intValue() == 200) {
                BaseViewModel viewModel = paymentMethodsActivity.getViewModel();
                UserResponse userResponse = (UserResponse) apiResult.data;
                User updatedUser = null;
                if (userResponse != null) {
                    UserResponseResponseData responseData = userResponse.responseData;
                    if (responseData != null) {
                        updatedUser = responseData.user;
                    }
                }
                // saveUser receives null when the response has no responseData or no user inside
                // it.
                viewModel.saveUser(updatedUser);
                User user = paymentMethodsActivity.getViewModel().user;
                String str;
                // The account type is read back from the view model's user after saving, and the
                // comparison ignores case, so "Individual" matches. A null user or a null
                // accountType takes the else branch.
                if ((user == null || (str = user.accountType) == null) ? false : StringsKt.equals(str, "individual", true)) {
                    PaymentMethodsActivityBinding paymentMethodsActivityBinding = paymentMethodsActivity.binding;
                    if (paymentMethodsActivityBinding != null) {
                        RecyclerView.Adapter adapter = paymentMethodsActivityBinding.methodsList.getAdapter();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        // With RESULT_OK the caller is told that the methods
                        // changed.
                        paymentMethodsActivity.setResult(Activity.RESULT_OK);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    // Accounts that are not individual reload through observeInternetAndList
                    // instead of refreshing the adapter here. No result code is set on this path.
                    paymentMethodsActivity.observeInternetAndList();
                }
            } else {
                AppUtils appUtils = AppUtils.INSTANCE;
                UserResponse errorResponse = (UserResponse) apiResult.data;
                // Fallbacks for the error handler: -1 when the response carries no code, and the
                // msg_error_api_call text when it carries no message.
                int responseCode2 = -1;
                if (errorResponse != null) {
                    Integer errorCode = errorResponse.responseCode;
                    if (errorCode != null) {
                        responseCode2 = errorCode;
                    }
                }
                String message = errorResponse != null ? errorResponse.responseMessage : null;
                if (message == null) {
                    message = paymentMethodsActivity.getString(R.string.msg_error_api_call);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_error_api_call)");
                }
                appUtils.handleApiError(paymentMethodsActivity, responseCode2, message);
            }
        } else {
            paymentMethodsActivity.handleApiError(apiResult.error);
        }
    }

    public PaymentMethodsResultObserver(PaymentMethodsActivity paymentMethodsActivity) {
        this.activity = paymentMethodsActivity;
    }
}

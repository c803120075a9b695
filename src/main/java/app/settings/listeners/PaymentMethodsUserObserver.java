/*
 * Handles the user details response on the payment methods screen. After closing the shared
 * loading dialog, a 200 response stores the returned user through the view model's saveUser and
 * then branches on the stored account type. An individual account only refreshes the methods list
 * and sets RESULT_OK, while any other account goes on to the activity's observeInternetAndList.
 * Non-200 responses are reported through AppUtils, and a result without data goes to the
 * activity's error handler.
 */
package app.settings.listeners;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.velrevo.model.User;
import com.velrevo.model.UserResponse;
import com.velrevo.model.UserResponseResponseData;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.PaymentMethodsActivity;

import app.base.BaseViewModel;
import app.network.result.ApiResult;
import app.ui.binding.PaymentMethodsActivityBinding;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PaymentMethodsUserObserver implements Observer {

    public final PaymentMethodsActivity activity;

    public PaymentMethodsUserObserver(PaymentMethodsActivity paymentMethodsActivity) {
        this.activity = paymentMethodsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        PaymentMethodsActivity paymentMethodsActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(paymentMethodsActivity, "this$0");
        Dialog dialog = LoadingDialogManager.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = LoadingDialogManager.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        Object t = apiResult.data;
        if (t != null) {
            Integer num = ((UserResponse) t).responseCode;
            boolean z = num != null && num.intValue() == 200;
            if (z) {
                BaseViewModel viewModel = paymentMethodsActivity.getViewModel();
                UserResponse userResponse = (UserResponse) apiResult.data;
                UserResponseResponseData userResponseResponseData;
                User user;
                // saveUser is called even when the response holds no user, in which case it
                // receives null.
                if (userResponse != null && (userResponseResponseData = userResponse.responseData) != null) {
                    user = userResponseResponseData.user;
                } else {
                    user = null;
                }
                viewModel.saveUser(user);
                boolean isIndividual = false;
                // The account type is read back from the view model's user field after saving, not
                // from the response object.
                User user2 = paymentMethodsActivity.getViewModel().user;
                if (user2 != null) {
                    String str = user2.accountType;
                    // The match ignores case, so "Individual" or "INDIVIDUAL" also count; a null
                    // user or null account type counts as not individual.
                    if (str != null && StringsKt.equals(str, "individual", true)) {
                        isIndividual = true;
                    }
                }
                if (isIndividual) {
                    PaymentMethodsActivityBinding binding = paymentMethodsActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView.Adapter adapter = binding.methodsList.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    // Only the individual path sets a result in this handler.
                    paymentMethodsActivity.setResult(Activity.RESULT_OK);
                    return;
                }
                // Every account type other than individual, including a missing one, is handed
                // over to the activity's observeInternetAndList.
                paymentMethodsActivity.observeInternetAndList();
                return;
            }
            AppUtils appUtils = AppUtils.INSTANCE;
            UserResponse userResponse2 = (UserResponse) apiResult.data;
            // -1 is passed when the response has no code, and the generic API error string is used
            // when it has no message.
            int intValue = -1;
            if (userResponse2 != null) {
                Integer num2 = userResponse2.responseCode;
                if (num2 != null) {
                    intValue = num2;
                }
            }
            UserResponse userResponse3 = (UserResponse) apiResult.data;
            String str2 = userResponse3 == null ? null : userResponse3.responseMessage;
            if (str2 == null) {
                str2 = paymentMethodsActivity.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(str2, "getString(R.string.msg_error_api_call)");
            }
            appUtils.handleApiError(paymentMethodsActivity, intValue, str2);
            return;
        }
        paymentMethodsActivity.handleApiError(apiResult.error);
    }
}

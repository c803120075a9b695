/*
 * Handles the server's answer to a PIN login sent from the PIN screen. After closing the shared
 * loading dialog, a body with code 200 saves the entered PIN and the returned user. It then shows
 * the correct-PIN text and finishes with RESULT_OK. Any other code goes with its message to
 * AppUtils.handleApiError, and a missing body sends the result's error to the activity's own
 * handler.
 */
package app.signup.callbacks;

import android.app.Activity;
import android.app.Dialog;

import android.view.View;
import com.velrevo.model.User;
import com.velrevo.model.UserResponse;
import com.velrevo.model.UserResponseResponseData;

import app.base.BaseViewModel;
import app.network.result.ApiResult;
import app.ui.binding.LoginPinBinding;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import app.util2.PreferenceUtils;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.signup.ui.LoginPinActivity;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

// On LoginPin activity
public final class LoginPinObserver implements Observer {
    public final LoginPinActivity activity;

    public LoginPinObserver(LoginPinActivity loginPinActivity) {
        this.activity = loginPinActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoginPinActivity loginPinActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(loginPinActivity, "this$0");
        // Success flag: it starts true and is cleared unless the code is exactly 200, so a null
        // code counts as failure.
        boolean z = true;
        Dialog dialog = LoadingDialogManager.progressDialog;
        String str = null;
        // The shared dialog is closed on every outcome, so no spinner stays over the result or the
        // error display.
        if (dialog != null && ((dialog.isShowing())) == true) {
            Dialog dialog2 = LoadingDialogManager.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        UserResponse userResponse = (UserResponse) apiResult.data;
        if (userResponse != null) {
            Integer num = userResponse.responseCode;
            if (num == null || num.intValue() != 200) {
                z = false;
            }
            if (z) {
                // The PIN typed by the user, held on the activity, is stored only after the server
                // accepts it.
                PreferenceUtils.save(loginPinActivity.getPinViewModel().getPreferences(), "pin", loginPinActivity.pinInput);
                BaseViewModel viewModel = loginPinActivity.getPinViewModel();
                UserResponse userResponse2 = (UserResponse) apiResult.data;
                UserResponseResponseData userResponseResponseData;
                User user;
                // A missing body or responseData leaves user null, which is passed to saveUser as
                // is.
                if (userResponse2 != null && (userResponseResponseData = userResponse2.responseData) != null) {
                    user = userResponseResponseData.user;
                } else {
                    user = null;
                }
                viewModel.saveUser(user);
                LoginPinBinding loginPinBinding = loginPinActivity.binding;
                if (loginPinBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The error text view is reused for the success message: made visible, given the
                // correct-PIN text and recoloured blue.
                loginPinBinding.tvError.setVisibility(View.VISIBLE);
                loginPinBinding.tvError.setText(loginPinActivity.getString(R.string.msg_correct_pin));
                loginPinBinding.tvError.setTextColor(ContextCompat.getColor(loginPinActivity, R.color.textColorBlueA2));
                // RESULT_OK tells the activity that started this screen for a result that the PIN
                // was accepted.
                loginPinActivity.setResult(Activity.RESULT_OK);
                loginPinActivity.finish();
            } else {
                AppUtils appUtils = AppUtils.INSTANCE;
                UserResponse userResponse3 = (UserResponse) apiResult.data;
                // -1 is passed when there is no response code.
                int intValue = (userResponse3 == null || (num = userResponse3.responseCode) == null) ? -1 : num.intValue();
                UserResponse userResponse4 = (UserResponse) apiResult.data;
                if (userResponse4 != null) {
                    str = userResponse4.responseMessage;
                }
                if (str == null) {
                    // The generic API error text is used when the server sent no message.
                    str = loginPinActivity.getString(R.string.msg_error_api_call);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.msg_error_api_call)");
                }
                appUtils.handleApiError(loginPinActivity, intValue, str);
            }
        } else {
            loginPinActivity.handleApiError(apiResult.error);
        }
    }
}

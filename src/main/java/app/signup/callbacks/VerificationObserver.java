/*
 * Handles the response to the account verification request. After closing the shared loading
 * dialog, code 200 logs an analytics event, stores the returned user, marks the session logged in
 * and shows a success dialog with the user's name. Code 401 likewise stores the user and logs in,
 * but also sets setup_step to 1 and passes true to the dialog. Other codes show the server message
 * in an OK dialog titled with the app name. A missing body goes to the activity's error handler.
 */
package app.signup.callbacks;

import android.app.Dialog;

import com.velrevo.model.User;
import com.velrevo.model.UserResponse;
import com.velrevo.model.UserResponseResponseData;

import app.base.BaseViewModel;
import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.EventNames;
import app.util2.LoadingDialogManager;
import app.util2.PreferenceUtils;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.signup.ui.VerificationActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

// On Verification activity
public final class VerificationObserver implements Observer {
    /**
     * Activity that supplies the view model, preferences and dialogs.
     */
    public final VerificationActivity activity;

    public VerificationObserver(VerificationActivity verificationActivity) {
        this.activity = verificationActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        VerificationActivity verificationActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(verificationActivity, "this$0");
        String str = null;
        Dialog dialog = LoadingDialogManager.progressDialog;
        User user = null;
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

            // The 200 branch returns, so it and the 401 branch never both run.
            if (num != null && num.intValue() == 200) {
                // Log the analytics event
                app.extensions.Analytics.logEvent(
                    analytics.core.Analytics.instance,
                    EventNames.INSTANCE.getAccountVerificationLog().getValue());
                // user stays null when any link from data to responseData to user is missing;
                // saveUser receives it as is.
                BaseViewModel viewModel = verificationActivity.getViewModel();
                UserResponse userResponse2 = (UserResponse) apiResult.data;
                if (userResponse2 != null) {
                    UserResponseResponseData userResponseResponseData = userResponse2.responseData;
                    if (userResponseResponseData != null) {
                        user = userResponseResponseData.user;
                    }
                }
                viewModel.saveUser(user);
                PreferenceUtils.save(verificationActivity.getViewModel().getPreferences(), "is_login", true);

                // An empty string is used as the name when the response carries no user name.
                String name = "";
                if (userResponse2 != null) {
                    UserResponseResponseData userResponseResponseData2 = userResponse2.responseData;
                    if (userResponseResponseData2 != null) {
                        User user2 = userResponseResponseData2.user;
                        if (user2 != null) {
                            String str2 = user2.name;
                            if (str2 != null) {
                                name = str2;
                            }
                        }
                    }
                }
                // The second argument is false here and true on the 401 path; that flag is the
                // only difference in how the dialog is requested.
                verificationActivity.showSuccessDialog(name, false);
                return;
            }
            // A 401 here is handled as a login rather than an error: the user is saved, setup_step
            // becomes 1 and is_login becomes true.
            if (num != null && num.intValue() == 401) {
                BaseViewModel viewModel = verificationActivity.getViewModel();
                UserResponse userResponse3 = (UserResponse) apiResult.data;
                if (userResponse3 != null) {
                    UserResponseResponseData userResponseResponseData3 = userResponse3.responseData;
                    if (userResponseResponseData3 != null) {
                        user = userResponseResponseData3.user;
                    }
                }
                viewModel.saveUser(user);
                // setup_step is written only on this path; the 200 path leaves it unchanged.
                PreferenceUtils.save(verificationActivity.getViewModel().getPreferences(), "setup_step", 1);
                PreferenceUtils.save(verificationActivity.getViewModel().getPreferences(), "is_login", true);

                String name = "";
                if (userResponse3 != null) {
                    UserResponseResponseData userResponseResponseData4 = userResponse3.responseData;
                    if (userResponseResponseData4 != null) {
                        User user3 = userResponseResponseData4.user;
                        if (user3 != null) {
                            String str3 = user3.name;
                            if (str3 != null) {
                                name = str3;
                            }
                        }
                    }
                }
                verificationActivity.showSuccessDialog(name, true);
            } else {
                // Codes other than 200 and 401 skip handleApiError; the message is shown directly
                // in an OK dialog.
                AppUtils appUtils = AppUtils.INSTANCE;
                UserResponse userResponse4 = (UserResponse) apiResult.data;
                if (userResponse4 != null) {
                    str = userResponse4.responseMessage;
                }
                if (str == null) {
                    // The generic API error text is used when the server sent no message.
                    String string = verificationActivity.getString(R.string.msg_error_api_call);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.msg_error_api_call)");
                    str = string;
                }
                appUtils.showOkDialog2(verificationActivity, verificationActivity.getString(R.string.app_name), str, false);
            }
        } else {
            // Without a body, the error held on the result goes to the activity's own handler.
            verificationActivity.handleApiError(apiResult.error);
        }
    }
}

/*
 * Handles the result of the profile-setup update call on the service selection screen. After
 * closing the shared loading dialog, a response with responseCode 200 saves the chosen categories
 * and the returned user, resets the stored setup progress, and opens the next screen. The next
 * screen is chosen from the subscription flags that SplashRemoteConfigListener stores. Any other
 * response, or a result with no data, is logged to Crashlytics in release builds against the live
 * host and then reported as an API error. AppUtils reports it when a response body exists, and the
 * activity's own handler reports it otherwise.
 */
package app.signup.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;

import app.base.BaseViewModel;
import app.network.result.ApiResult;
import app.settings.model.ProfileSetupBean;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import app.util2.PreferenceUtils;

import com.velrevo.model.User;
import com.velrevo.model.UserResponse;
import com.velrevo.model.UserResponseResponseData;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import field.service.schedule.management.software.BuildConfig;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.dashboard.ui.TutorialActivity;
import field.service.schedule.management.software.dashboard.ui.WelcomeUserActivity;
import field.service.schedule.management.software.settings.ui.SubscriptionPlanActivity;
import field.service.schedule.management.software.signup.ui.ServiceSelectionActivity;

import androidx.lifecycle.Observer;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceUserObserver implements Observer {
    public final ServiceSelectionActivity activity;

    public ServiceUserObserver(ServiceSelectionActivity serviceSelectionActivity) {
        this.activity = serviceSelectionActivity;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        Intent intent;
        ServiceSelectionActivity this$0 = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        ServiceSelectionActivity.Companion companion = ServiceSelectionActivity.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Dialog dialog = LoadingDialogManager.progressDialog;
        // user, str and lastValue start as null. On the failure path with a body, lastValue stays
        // null until the response message is read, and it then decides whether the fallback text
        // is needed.
        User user = null;
        String str = null;
        Object lastValue = null;
        // This is the same dismissal as in ServiceCategoryObserver: the static dialog is closed if
        // it is showing, and the field is reset to null.
        if (dialog != null && dialog != null && dialog.isShowing()) {
            Dialog dialog2 = LoadingDialogManager.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        if (apiResult.data != null) {
            Integer responseCode = ((UserResponse) apiResult.data).responseCode;
            // A null responseCode counts as failure, as does any code other than 200, e.g. 401 or
            // 500.
            boolean isSuccess = responseCode != null && responseCode.intValue() == 200;
            int code = -1;
            if (isSuccess) {
                // The category selection is saved first, using the ids and list that
                // ServiceCategoryObserver filled, before the user data and navigation.
                this$0.getViewModel().saveSelectedCategories(this$0.selectedCategoryIds, this$0.categories);
                // Setting setup_step to -1 and profile_setup_data to null resets the saved setup
                // progress once setup succeeds.
                PreferenceUtils.save(this$0.getViewModel().getPreferences(), "setup_step", -1);
                PreferenceUtils.save(this$0.getViewModel().getPreferences(), "profile_setup_data", null);
                SharedPreferences preferences = this$0.getViewModel().getPreferences();
                UserResponse userResponse = (UserResponse) apiResult.data;
                UserResponseResponseData responseData;
                User responseUser;
                Boolean jobStepSetting;
                // Any link in userResponse.responseData.user may be null. A missing link makes
                // job_step_setting be saved as null.
                if (userResponse != null && (responseData = userResponse.responseData) != null && (responseUser = responseData.user) != null) {
                    jobStepSetting = responseUser.jobStepSetting;
                } else {
                    jobStepSetting = null;
                }
                PreferenceUtils.save(preferences, "job_step_setting", jobStepSetting);
                BaseViewModel viewModel = this$0.getViewModel();
                UserResponse userResponse2 = (UserResponse) apiResult.data;
                if (userResponse2 != null) {
                    UserResponseResponseData responseData2 = userResponse2.responseData;
                    if (responseData2 != null) {
                        user = responseData2.user;
                        lastValue = user;
                    }
                }
                // The returned user is saved even when it is null, which happens when the response
                // carries no responseData.
                viewModel.saveUser(user);
                // subs_with_free_trial is checked first. With both flags true the tutorial opens;
                // false and true opens the subscription plans; both false opens the welcome
                // screen.
                if (this$0.getViewModel().getPreferences().getBoolean("subs_with_free_trial", false)) {
                    intent = new Intent(this$0, TutorialActivity.class);
                } else if (this$0.getViewModel().getPreferences().getBoolean("sub_without_free_trial", false)) {
                    intent = new Intent(this$0, SubscriptionPlanActivity.class);
                } else {
                    intent = new Intent(this$0, WelcomeUserActivity.class);
                }
                this$0.startActivity(intent);
                // finishAffinity closes this activity and those below it in the same task, so Back
                // from the next screen cannot return to setup.
                this$0.finishAffinity();
                return;
            }
            // report only from release builds against the live API
            if (StringsKt.equals(BuildConfig.BUILD_TYPE, "release", true) && StringsKt.contains(BuildConfig.BASE_URL, "backend.example", false)) {
                // Each log line is attached to the non-fatal recorded below. A missing value is
                // written as the text null, e.g. USER_ID==>null.
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                Intrinsics.checkNotNullExpressionValue(crashlytics, "getInstance()");
                User currentUser = this$0.getViewModel().loadUser();
                crashlytics.log(Intrinsics.stringPlus("USER_ID==>", currentUser == null ? null : currentUser.id));
                StringBuilder emailBuilder = new StringBuilder().append("Api User Data email==>");
                User currentUser2 = this$0.getViewModel().loadUser();
                crashlytics.log(emailBuilder.append(currentUser2 == null ? (Object) null : (Object) currentUser2.email).append(' ').toString());
                StringBuilder userEmailBuilder = new StringBuilder().append("userEmail==>");
                ProfileSetupBean value = (ProfileSetupBean) this$0.getViewModel().getProfileSetup().getValue();
                crashlytics.log(userEmailBuilder.append(value == null ? (Object) null : (Object) value.userEmail).append(' ').toString());
                StringBuilder codeBuilder = new StringBuilder().append("SetUp profile Api--> ::responseCode=");
                UserResponse failedResponse = (UserResponse) apiResult.data;
                Integer failedCode;
                String codeText;
                if (failedResponse != null && (failedCode = failedResponse.responseCode) != null) {
                    codeText = failedCode.toString();
                } else {
                    codeText = null;
                }
                StringBuilder messageBuilder = codeBuilder.append((Object) codeText).append(" ::responseMessage=");
                UserResponse failedResponse2 = (UserResponse) apiResult.data;
                crashlytics.log(messageBuilder.append(failedResponse2 == null ? (Object) null : (Object) failedResponse2.responseMessage).toString());
                // The exception carries only a fixed label. The response code and message travel
                // in the log lines above.
                crashlytics.recordException(new Exception("SetUp profile Api(users/update_profile)"));
            }
            AppUtils appUtils = AppUtils.INSTANCE;
            UserResponse userResponse3 = (UserResponse) apiResult.data;
            // The code falls back to -1 when the body has no responseCode, so handleApiError
            // always receives an int.
            if (userResponse3 != null) {
                Integer code3 = userResponse3.responseCode;
                if (code3 != null) {
                    code = code3;
                }
            }
            UserResponse userResponse4 = (UserResponse) apiResult.data;
            if (userResponse4 != null) {
                str = userResponse4.responseMessage;
                lastValue = str;
            }
            // When the server sent no message, the app's generic API error text is used instead.
            // For example, responseCode 500 with a null message calls handleApiError(activity,
            // 500, that text).
            if (lastValue == null) {
                str = this$0.getString(R.string.msg_error_api_call);
                lastValue = str;
                Intrinsics.checkNotNullExpressionValue(lastValue, "getString(R.string.msg_error_api_call)");
            }
            appUtils.handleApiError(this$0, code, str);
            return;
        }
        // report only from release builds against the live API
        if (StringsKt.equals(BuildConfig.BUILD_TYPE, "release", true) && StringsKt.contains(BuildConfig.BASE_URL, "backend.example", false)) {
            // This branch has no body at all. The same Crashlytics trail is written, but the code
            // and message are read from a null body and lastValue is still null, so both log as
            // null.
            FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
            Intrinsics.checkNotNullExpressionValue(crashlytics, "getInstance()");
            User currentUser = this$0.getViewModel().loadUser();
            crashlytics.log(Intrinsics.stringPlus("USER_ID==>", currentUser == null ? null : currentUser.id));
            StringBuilder emailBuilder = new StringBuilder().append("Api User Data email==>");
            User currentUser2 = this$0.getViewModel().loadUser();
            crashlytics.log(emailBuilder.append(currentUser2 == null ? (Object) null : (Object) currentUser2.email).append(' ').toString());
            StringBuilder userEmailBuilder = new StringBuilder().append("userEmail==>");
            ProfileSetupBean value = (ProfileSetupBean) this$0.getViewModel().getProfileSetup().getValue();
            crashlytics.log(userEmailBuilder.append(value == null ? (Object) null : (Object) value.userEmail).append(' ').toString());
            StringBuilder codeBuilder = new StringBuilder().append("SetUp profile Api--> ::responseCode=");
            UserResponse failedResponse = (UserResponse) apiResult.data;
            Integer failedCode;
            String codeText;
            if (failedResponse != null && (failedCode = failedResponse.responseCode) != null) {
                codeText = failedCode.toString();
            } else {
                codeText = null;
            }
            StringBuilder messageBuilder = codeBuilder.append((Object) codeText).append(" ::responseMessage=");
            UserResponse failedResponse2 = (UserResponse) apiResult.data;
            crashlytics.log(messageBuilder.append(failedResponse2 != null ? failedResponse2.responseMessage : lastValue).toString());
            crashlytics.recordException(new Exception("SetUp profile Api(users/update_profile)"));
        }
        // With no data, the result's error object goes to the activity's own handleApiError rather
        // than to AppUtils.
        this$0.handleApiError(apiResult.error);
    }
}

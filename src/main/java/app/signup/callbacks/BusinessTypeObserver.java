/*
 * Handles the result of the profile setup request made from the business type screen. It first
 * closes any shared loading dialog, then splits on the response. A body with code 200 clears the
 * saved setup progress, stores the returned user and its job-step flag, and opens the next screen,
 * chosen from two subscription flags in preferences, while clearing the task. A body with any
 * other code, or no body at all, is reported to Crashlytics in release builds for one backend and
 * then passed to an error handler.
 */
package app.signup.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;

import com.velrevo.model.User;
import com.velrevo.model.UserResponse;
import com.velrevo.model.UserResponseResponseData;

import app.base.BaseViewModel;
import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import app.util2.PreferenceUtils;
import field.service.schedule.management.software.BuildConfig;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.dashboard.ui.TutorialActivity;
import field.service.schedule.management.software.dashboard.ui.WelcomeUserActivity;
import field.service.schedule.management.software.settings.ui.SubscriptionPlanActivity;
import field.service.schedule.management.software.signup.ui.BusinessTypeActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;
import kotlin.text.StringsKt;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

// On BusinessType activity
public final class BusinessTypeObserver implements Observer {
    /**
     * Activity that supplies the view model, preferences and navigation for every emission.
     */
    public final BusinessTypeActivity activity;

    public BusinessTypeObserver(BusinessTypeActivity businessTypeActivity) {
        this.activity = businessTypeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        BusinessTypeActivity businessTypeActivity = this.activity;
        // The emitted value is cast without a check; its data, if present, is expected to be a
        // UserResponse.
        ApiResult apiResult = (ApiResult) obj;
        BusinessTypeActivity.Companion companion = BusinessTypeActivity.Companion;
        Intrinsics.checkNotNullParameter(businessTypeActivity, "this$0");
        String str = null;
        Dialog dialog = LoadingDialogManager.progressDialog;
        User user = null;
        // The progress dialog is a static field shared across screens. It is dismissed and set to
        // null on every result, success or failure, so the next request starts without one.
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
            boolean isSuccess = true;
            // Only an explicit 200 counts as success; a null code is handled like any error code.
            if (num == null || num.intValue() != 200) {
                isSuccess = false;
            }
            if (isSuccess) {
                // setup_step is set to -1 and the stored profile form data is removed only once
                // the server returns 200.
                PreferenceUtils.save(businessTypeActivity.getViewModel().getPreferences(), "setup_step", -1);
                PreferenceUtils.save(businessTypeActivity.getViewModel().getPreferences(), "profile_setup_data", null);
                SharedPreferences preferences = businessTypeActivity.getViewModel().getPreferences();
                UserResponse userResponse2 = (UserResponse) apiResult.data;
                // Follows data, then responseData, then user; any missing link stores null for
                // job_step_setting.
                Boolean bool = null;
                if (userResponse2 != null) {
                    UserResponseResponseData userResponseResponseData = userResponse2.responseData;
                    if (userResponseResponseData != null) {
                        User user2 = userResponseResponseData.user;
                        if (user2 != null) {
                            bool = user2.jobStepSetting;
                        }
                    }
                }
                PreferenceUtils.save(preferences, "job_step_setting", bool);
                BaseViewModel viewModel = businessTypeActivity.getViewModel();
                if (userResponse2 != null) {
                    UserResponseResponseData userResponseResponseData2 = userResponse2.responseData;
                    if (userResponseResponseData2 != null) {
                        user = userResponseResponseData2.user;
                    }
                }
                viewModel.saveUser(user);

                // subs_with_free_trial wins, then sub_without_free_trial, else the welcome screen.
                // Example: both true opens TutorialActivity, only the second true opens
                // SubscriptionPlanActivity, neither opens WelcomeUserActivity.
                businessTypeActivity.startActivity(businessTypeActivity.getViewModel().getPreferences().getBoolean("subs_with_free_trial", false) ? new Intent(businessTypeActivity, TutorialActivity.class) : businessTypeActivity.getViewModel().getPreferences().getBoolean("sub_without_free_trial", false) ? new Intent(businessTypeActivity, SubscriptionPlanActivity.class) : new Intent(businessTypeActivity, WelcomeUserActivity.class));
                // finishAffinity closes this activity and those below it in the task, so Back from
                // the new screen does not return into setup.
                businessTypeActivity.finishAffinity();
            } else {
                // Report the failed profile setup call in release builds
                if (StringsKt.equals(BuildConfig.BUILD_TYPE, "release", true) && StringsKt.contains(BuildConfig.BASE_URL, "backend.example", false)) {
                    // Runs only when the build type equals release, ignoring case, and BASE_URL
                    // contains a fixed host fragment, checked with case.
                    FirebaseCrashlytics crashReporter = FirebaseCrashlytics.getInstance();
                    Intrinsics.checkNotNullExpressionValue(crashReporter, "getInstance()");
                    User currentUser = businessTypeActivity.getViewModel().loadUser();
                    // stringPlus accepts a null id, so a missing user logs the prefix followed by
                    // null.
                    crashReporter.log(Intrinsics.stringPlus("USER_ID==>", currentUser == null ? null : currentUser.id));
                    StringBuilder builder = new StringBuilder().append("SetUp profile Api--> ::responseCode=");
                    UserResponse userResponse3 = (UserResponse) apiResult.data;
                    // num is reassigned inside the null check; with a body present it holds the
                    // same response code as before.
                    builder.append((userResponse3 == null || (num = userResponse3.responseCode) == null) ? null : num.toString()).append(" ::responseMessage=");
                    crashReporter.log(builder.append(userResponse3 == null ? null : userResponse3.responseMessage).toString());
                    // The exception is created here, not thrown, and recorded as a non-fatal
                    // report that carries the log lines above.
                    crashReporter.recordException(new Exception("SetUp profile Api(users/update_profile)"));
                }
                AppUtils appUtils = AppUtils.INSTANCE;
                UserResponse userResponse4 = (UserResponse) apiResult.data;
                // -1 is passed when the body has no response code.
                int intValue = (userResponse4 == null || (num = userResponse4.responseCode) == null) ? -1 : num.intValue();
                if (userResponse4 != null) {
                    str = userResponse4.responseMessage;
                }
                if (str == null) {
                    // The generic API error text is used when the server sent no message.
                    str = businessTypeActivity.getString(R.string.msg_error_api_call);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.msg_error_api_call)");
                }
                appUtils.handleApiError(businessTypeActivity, intValue, str);
            }
        } else {

            // Report the failed profile setup call in release builds
            if (StringsKt.equals(BuildConfig.BUILD_TYPE, "release", true) && StringsKt.contains(BuildConfig.BASE_URL, "backend.example", false)) {
                FirebaseCrashlytics crashReporter = FirebaseCrashlytics.getInstance();
                Intrinsics.checkNotNullExpressionValue(crashReporter, "getInstance()");
                // apiResult.data is null on this branch, so the code and message below are logged
                // as null; the report still carries the user ID and the recorded exception.
                User currentUser = businessTypeActivity.getViewModel().loadUser();
                crashReporter.log(Intrinsics.stringPlus("USER_ID==>", currentUser == null ? null : currentUser.id));
                StringBuilder builder = new StringBuilder().append("SetUp profile Api--> ::responseCode=");
                UserResponse userResponse5 = (UserResponse) apiResult.data;
                Integer code;
                builder.append((userResponse5 == null || (code = userResponse5.responseCode) == null) ? null : code.toString()).append(" ::responseMessage=");
                crashReporter.log(builder.append(userResponse5 == null ? null : userResponse5.responseMessage).toString());
                crashReporter.recordException(new Exception("SetUp profile Api(users/update_profile)"));
            }

            // Without a body, the error held on the result goes to the activity's own handler
            // instead of AppUtils.handleApiError.
            businessTypeActivity.handleApiError(apiResult.error);
        }
    }
}

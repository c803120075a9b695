/*
 * Handles the response to submitting the account setup form. On a 200 response it clears three
 * setup flags in preferences and copies the selected features, industries, name and phone into the
 * view model's user objects. It then sends the user's details and company attributes to analytics.
 * Finally it starts a profile update request, whose result is observed by a SetupAccountObserver
 * built from the same activity and the original result. A non-200 code or a missing body is logged
 * as an analytics error event and shown to the user. Checked exceptions from building JSON are
 * rethrown unchecked.
 */
package app.dashboard.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import analytics.core.Analytics;

import dashboard.viewmodel.SetupAccountViewModel;
import app.network.callback.UserRepository;
import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import app.util2.PreferenceUtils;

import com.google.gson.Gson;
import com.velrevo.model.SuccessModel;
import com.velrevo.model.UpdateProfileForAllUser;
import com.velrevo.model.User;
import com.velrevo.model.UserProfileResponse;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.dashboard.ui.SetupAccountActivity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class SetupAccountSubmitObserver implements Observer {
    public final SetupAccountActivity activity;

    @Override
    public final void onChanged(Object obj) {
        SetupAccountActivity activityObj = this.activity;
        ApiResult result = (ApiResult) obj;
        SetupAccountActivity.Companion companion = SetupAccountActivity.Companion;
        Intrinsics.checkNotNullParameter(activityObj, "this$0");
        try {
            // Dismiss the loading indicator
            if (LoadingDialogManager.progressDialog != null) {
                Dialog dialog = LoadingDialogManager.progressDialog;
                boolean isShowing = false;
                if (dialog != null && dialog.isShowing()) {
                    isShowing = true;
                }
                if (isShowing) {
                    Dialog dialog2 = LoadingDialogManager.progressDialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                    LoadingDialogManager.progressDialog = null;
                }
            }

            // Check if the API call was successful
            if (result.data != null) {
                // A non-200 code returns from inside this branch, so none of the preference,
                // profile or analytics steps below run.
                if (((SuccessModel) result.data).responseCode != 200) {
                    // If the API call was not successful, log the error message and show an error dialog
                    JSONObject params = new JSONObject();
                    SuccessModel errorModel = (SuccessModel) result.data;
                    // A missing message is logged as an empty string, so the error key is always
                    // present in the event parameters.
                    params.put("error", (errorModel == null || errorModel.responseMessage == null) ? "" : errorModel.responseMessage);
                    app.extensions.Analytics.logEvent(Analytics.instance, SetupAccountActivity.apiErrorMessageKey.getValue(), params);
                    SuccessModel failedModel = (SuccessModel) result.data;
                    String message = failedModel == null ? null : failedModel.responseMessage;
                    if (message == null) {
                        message = activityObj.getString(R.string.msg_error_api_call);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_error_api_call)");
                    }
                    AppUtils.INSTANCE.showOkDialog2(activityObj, activityObj.getString(R.string.app_name), message, false);
                    return;
                }
                // prefs is lateinit and is checked before each use, throwing if the activity has
                // not set it. The three flags below are each saved as false.
                SharedPreferences prefs = activityObj.prefs;
                if (prefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                PreferenceUtils.save(prefs, "user_feedback_not_done", false);
                SharedPreferences prefs2 = activityObj.prefs;
                if (prefs2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                PreferenceUtils.save(prefs2, "is_fc_setup_pending", false);
                SharedPreferences prefs3 = activityObj.prefs;
                if (prefs3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                PreferenceUtils.save(prefs3, "is_new_user", false);
                User user = activityObj.getViewModel().user;
                if (user != null) {
                    user.isPendingSetup = false;
                }
                User user2 = activityObj.getViewModel().user;
                if (user2 != null) {
                    Gson gson = new Gson();
                    String value = activityObj.getViewModel().getFeatures().getValue();
                    // Features arrive as one comma-space separated string, which is split and
                    // stored as a JSON array. For example, "Invoicing, Scheduling" becomes
                    // ["Invoicing","Scheduling"].
                    user2.features = gson.toJson(value == null ? null : CollectionsKt.toList(StringsKt.split(value, new String[]{", "}, false, 0)));
                }
                User user3 = activityObj.getViewModel().user;
                if (user3 != null) {
                    // The selected industry ids are serialised as a JSON array as well.
                    user3.industryIds = new Gson().toJson(activityObj.getViewModel().selectedIndustryIds);
                }
                User user4 = activityObj.getViewModel().user;
                if (user4 != null) {
                    user4.featuresText = activityObj.getViewModel().getFeatures().getValue();
                }
                // The edits below go to the object returned by getCurrentUser(), which is then
                // stored as the view model's user by the assignment further down.
                User user5 = activityObj.getViewModel().getCurrentUser();
                String currentName = user5 == null ? null : user5.displayName;
                // The display name is filled from the entered user name only when the current one
                // is null or blank, so a name already on the account is kept.
                if (!(currentName != null && !StringsKt.isBlank(currentName)) && user5 != null) {
                    user5.displayName = activityObj.getViewModel().getUserName().getValue();
                }
                UserProfileResponse userProfileResponse = user5 == null ? null : user5.userProfile;
                String phone = userProfileResponse == null ? null : userProfileResponse.phone;
                // The phone is likewise set only when it is missing or blank and a profile exists.
                // An empty entered value stores null rather than an empty string.
                if (!(phone != null && !StringsKt.isBlank(phone)) && ((userProfileResponse = user5 == null ? null : user5.userProfile) != null)) {
                    CharSequence value2 = activityObj.getViewModel().getProfileOne().getValue();
                    userProfileResponse.phone = (value2 == null || value2.length() == 0) ^ true ? String.valueOf(activityObj.getViewModel().getProfileOne().getValue()) : null;
                }
                activityObj.getViewModel().user = user5;
                // Set the user profile for analytics
                Object socialType = user5 == null ? null : user5.socialType;
                String token = "";
                User user6 = activityObj.getViewModel().getCurrentUser();
                JSONObject extraParams = new JSONObject();
                // account_type is added only for the roles company and individual. user_role is
                // always put, but a null value makes JSONObject.put remove the key instead.
                if (user6 != null && user6.role != null && user6.role.equals("company")) {
                    extraParams.put("account_type", user6.role);
                } else {
                    String role = user6 == null ? null : user6.role;
                    if (role != null && role.equals("individual")) {
                        extraParams.put("account_type", user6.role);
                    }
                }
                extraParams.put("user_role", user6 == null ? null : user6.role);
                if (socialType != null) {
                    extraParams.put("social_type", socialType);
                }
                // Only the part of the stored phone before the first hyphen is used, or the whole
                // value when there is no hyphen. For example, "5551234-12" gives "5551234".
                String phoneNumber = (user6 != null && user6.userProfile != null && user6.userProfile.phone != null)
                        ? StringsKt.substringBefore(user6.userProfile.phone, "-", user6.userProfile.phone) : null;
                String phoneText;
                // With no usable phone, the lbl_no_email string is sent in the phone slot.
                // Otherwise the dial code for the stored phone country code is put in front.
                if (phoneNumber == null || StringsKt.isBlank(phoneNumber)) {
                    phoneText = activityObj.getString(R.string.lbl_no_email);
                } else {
                    String dialCode = (user6 != null && user6.userProfile != null && user6.userProfile.phoneCountryCode != null)
                            ? AppUtils.INSTANCE.getCountryDialCode(user6.userProfile.phoneCountryCode) : null;
                    phoneText = Intrinsics.stringPlus(dialCode, phoneNumber);
                }
                Analytics.setUserProfile(user6 == null ? null : user6.displayName, phoneText, user6 == null ? null : user6.firstName, user6 == null ? null : user6.lastName, user6 == null ? null : user6.email, user6 == null ? null : user6.avatarUrl, extraParams);

                JSONObject profileDefaults = new JSONObject();
                profileDefaults.put("company_industry", activityObj.getViewModel().getIndustries().getValue());
                profileDefaults.put("company_size", activityObj.getViewModel().getBusinessSize().getValue());
                User user7 = activityObj.getViewModel().user;
                profileDefaults.put("is_test_user", user7 == null ? null : user7.isTestUser);
                // The mask 63 marks the first six arguments as defaulted, so only profileDefaults
                // is passed through.
                Analytics.setUserProfile$default(null, null, null, null, null, null, profileDefaults, 63);

                // Update the profile with the first selected industry id
                SetupAccountViewModel viewModel = activityObj.getViewModel();
                UpdateProfileForAllUser updateProfileForAllUser = new UpdateProfileForAllUser();
                // With no industry selected, 0 is sent.
                updateProfileForAllUser.branchId = viewModel.selectedIndustryIds.size() > 0 ? viewModel.selectedIndustryIds.get(0) : Integer.valueOf(0);
                UserRepository repository = MyBaseApp.getInstance().getUserRepository();
                SharedPreferences preferences = viewModel.getPreferences();
                // token starts as "" and is replaced only by a non-null stored value.
                String string = preferences.getString("user_authentication_token", "");
                if (string != null) {
                    token = string;
                }
                // The new request's LiveData is observed with the activity as lifecycle owner, so
                // its handler runs only while the activity is started.
                repository.updateAllUsersProfile(token, updateProfileForAllUser).observe(activityObj, new SetupAccountObserver(activityObj, result));
            } else {
                // Handle the failed API call
                JSONObject params = new JSONObject();
                SuccessModel failedModel = (SuccessModel) result.data;
                params.put("error", (failedModel == null || failedModel.responseMessage == null) ? "" : failedModel.responseMessage);
                app.extensions.Analytics.logEvent(Analytics.instance, SetupAccountActivity.apiErrorMessageKey.getValue(), params);
                // With no body, the result's error goes to the activity's own handleApiError
                // rather than to a dialog.
                activityObj.handleApiError(result == null ? null : result.error);
            }
        } catch (Throwable th) {
            // sneakyThrow never returns normally; this throw only lets the catch block end in a
            // throw statement.
            throw sneakyThrow(th);
        }
    }

    public SetupAccountSubmitObserver(SetupAccountActivity activity) {
        this.activity = activity;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

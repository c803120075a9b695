/*
 * Handles the result of the account setup call. A 200 response stores a preference flag, opens the
 * home screen with the setup activity's navigation type, and closes the setup task's activities.
 * Any other response code logs an analytics event with the server message and shows that message
 * in a dialog, falling back to a generic error string. A result without data logs an event and
 * passes the result's error to the activity's handler. The ApiResult given at construction is read
 * only on that last path.
 */
package app.dashboard.listeners;

import android.content.Intent;
import android.content.SharedPreferences;

import analytics.core.Analytics;

import androidx.lifecycle.Observer;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.PreferenceUtils;

import com.velrevo.model.SuccessModel;
import com.velrevo.model.UserResponse;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.dashboard.ui.HomeActivity;
import field.service.schedule.management.software.dashboard.ui.SetupAccountActivity;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class SetupAccountObserver implements Observer {
    public final SetupAccountActivity activity;
    /**
     * Read only when the incoming result has no data, to supply the logged error text.
     */
    public final ApiResult resource;

    public SetupAccountObserver(SetupAccountActivity setupAccountActivity, ApiResult apiResult) {
        this.activity = setupAccountActivity;
        this.resource = apiResult;
    }

    @Override
    public final void onChanged(Object obj) {
        // JSONObject.put declares the checked JSONException. Catching everything and rethrowing
        // through sneakyThrow lets it leave onChanged, which declares no checked exceptions,
        // without being wrapped.
        try {
            SetupAccountActivity setupAccountActivity = this.activity;
            ApiResult apiResult = this.resource;
            ApiResult userResult = (ApiResult) obj;
            SetupAccountActivity.Companion companion = SetupAccountActivity.Companion;
            Intrinsics.checkNotNullParameter(setupAccountActivity, "this$0");
            // Stays empty when no message is available, so the analytics event then records an
            // empty error.
            String errorMessage = "";
            if (userResult.data != null) {
                Integer responseCode = ((UserResponse) userResult.data).responseCode;
                if (responseCode != null && responseCode.intValue() == 200) {
                    // prefs is a lateinit field; if it is null, this throws instead of navigating.
                    SharedPreferences sharedPreferences = setupAccountActivity.prefs;
                    if (sharedPreferences != null) {
                        PreferenceUtils.save(sharedPreferences, "is_open_desktop_popup", Boolean.TRUE);
                        Intent intent = new Intent(setupAccountActivity, HomeActivity.class);
                        intent.putExtra("is_from", 1);
                        intent.putExtra("nav_type", setupAccountActivity.navType);
                        setupAccountActivity.startActivity(intent);
                        // finishAffinity closes this activity and the ones below it in the same
                        // task, so going back does not return to setup.
                        setupAccountActivity.finishAffinity();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                } else {
                    JSONObject jSONObject = new JSONObject();
                    // The error text comes from the user result that arrived.
                    UserResponse successModel = (UserResponse) userResult.data;
                    if (successModel != null && successModel.responseMessage != null) {
                        errorMessage = successModel.responseMessage;
                    }
                    jSONObject.put("error", errorMessage);
                    app.extensions.Analytics.logEvent(Analytics.instance, SetupAccountActivity.apiErrorMessageKey.getValue(), jSONObject);
                    AppUtils appUtils = AppUtils.INSTANCE;
                    UserResponse successModel2 = (UserResponse) userResult.data;
                    // A missing message falls back to the generic error string, so the dialog
                    // never receives null text.
                    String responseMessage = successModel2 == null ? null : successModel2.responseMessage;
                    if (responseMessage == null) {
                        responseMessage = setupAccountActivity.getString(R.string.msg_error_api_call);
                        Intrinsics.checkNotNullExpressionValue(responseMessage, "getString(R.string.msg_error_api_call)");
                    }
                    appUtils.showOkDialog2(setupAccountActivity, setupAccountActivity.getString(R.string.app_name), responseMessage, false);
                }
            } else {
                // No user data means the call failed outright; the error object of the user
                // result is shown.
                JSONObject jSONObject2 = new JSONObject();
                // The logged text comes from the result passed at construction, not from the
                // incoming one.
                SuccessModel successModel3 = (SuccessModel) apiResult.data;
                if (successModel3 != null && successModel3.responseMessage != null) {
                    errorMessage = successModel3.responseMessage;
                }
                jSONObject2.put("error", errorMessage);
                app.extensions.Analytics.logEvent(Analytics.instance, SetupAccountActivity.apiErrorMessageKey.getValue(), jSONObject2);
                // The incoming result's error object decides what the user sees.
                setupAccountActivity.handleApiError(userResult.error);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as JSONException unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast is unchecked and erased at runtime, so the original throwable is thrown as is.
        // The RuntimeException return type only lets callers write throw sneakyThrow(...) so the
        // compiler sees the path end.
        throw (T) throwable;
    }
}

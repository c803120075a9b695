/*
 * Handles the user fetch result for SettingsFragment and first closes the shared progress dialog.
 * On code 200 it saves the returned user, publishes loadUser's value to the user LiveData and sets
 * the loading state to false. Null or non-200 codes go to AppUtils.handleApiError with the code
 * (or -1) and the message (or msg_error_api_call). A result with no body goes to showErrorMessage.
 */
package app.settings.listeners;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import com.velrevo.model.UserResponse;

import field.service.schedule.management.software.R;

import kotlin.jvm.internal.Intrinsics;

public final class UserFetchObserver implements Observer {

    public final SettingsFragment fragment;

    /**
     * @param fragment the fragment that receives the result
     */
    public UserFetchObserver(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * This method handles changes in the state of the user data LiveData.
     * It's responsible for updating the UI with the latest user information or displaying error messages if appropriate.
     *
     * @param result The result of the fetch user operation, wrapped in an ApiResult object.
     */
    @Override
    public final void onChanged(Object result) {
        SettingsFragment this_ = fragment;

        ApiResult<UserResponse> result1 = (ApiResult<UserResponse>) result;

        Intrinsics.checkNotNullParameter(this_, "this$0");

        // The static field is cleared only while the dialog is showing.
        if (LoadingDialogManager.progressDialog != null && LoadingDialogManager.progressDialog.isShowing()) {
            if (LoadingDialogManager.progressDialog != null) {
                LoadingDialogManager.progressDialog.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }

        if (result1.data != null) {
            Integer valueOf = ((UserResponse) result1.data).responseCode;
            if (valueOf != null && valueOf == 200) {
                // saveUser runs before loadUser is read on the next line, and it receives null
                // when responseData or its user is missing.
                this_.getViewModel().saveUser(result1.data == null ? null : ((UserResponse) result1.data).responseData == null ? null : ((UserResponse) result1.data).responseData.user);
                this_.getViewModel().getUserLiveData().setValue(this_.getViewModel().loadUser());
                // Only this success path sets the loading state to false; error paths leave it as
                // it was.
                this_.getViewModel().getLoadingState().setValue(false);
            } else {
                AppUtils appUtils = AppUtils.INSTANCE;
                // requireContext throws IllegalStateException if the fragment has been detached.
                Context requireContext = this_.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // Example: 404 is reported as 404, while a null code reaches this branch and stays
                // -1.
                int errorCode = -1;
                if (((UserResponse) result1.data) != null && ((UserResponse) result1.data).responseCode != null) {
                    errorCode = ((UserResponse) result1.data).responseCode;
                }

                String responseMessage = ((UserResponse) result1.data) == null ? null : ((UserResponse) result1.data).responseMessage;
                if (responseMessage == null) {
                    String string = this_.getString(R.string.msg_error_api_call);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.msg_error_api_call)");
                    responseMessage = string;
                }
                appUtils.handleApiError(requireContext, errorCode, responseMessage);
            }
        } else {
            // A result with no body hands its error to the fragment's own message display.
            this_.showErrorMessage(result1.error);
        }
    }
}

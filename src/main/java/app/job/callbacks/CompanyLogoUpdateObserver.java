/*
 * Handles a current-user API result on the invoice screen, where data is expected to be a
 * UserResponse. On response code 200 it saves the user, pushes it into the view model's user
 * LiveData, refreshes the company logo and starts the location permission request with
 * JobInvoiceLocationCallback. Any other code, or a result with no data, closes the shared
 * LoadingDialogManager progress dialog and clears its static reference before reporting an error.
 * The non-200 path reports the response's own code and message; the null-data path hands
 * result.error to the activity.
 */
package app.job.callbacks;

import android.app.Dialog;

import com.velrevo.model.User;
import com.velrevo.model.UserResponse;
import com.velrevo.model.UserResponseResponseData;

import androidx.lifecycle.Observer;

import app.base.BaseViewModel;
import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.job.ui.JobInvoiceActivity;

/**
 * Handles the current-user response on the invoice screen: saves the user, then asks for location
 * access.
 */
public final class CompanyLogoUpdateObserver implements Observer {
    /**
     * The activity supplies the view model, strings and permission helper, and receives every UI
     * step.
     */
    public final JobInvoiceActivity activity;

    public CompanyLogoUpdateObserver(JobInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        JobInvoiceActivity activity = this.activity;
        ApiResult result = (ApiResult) obj;
        Object data = result.data;
        User user = null;
        String message = null;
        if (data != null) {
            Integer code = ((UserResponse) data).responseCode;
            // A null responseCode fails this check too, so it takes the error branch, not the
            // success branch.
            if (code != null && code.intValue() == 200) {
                BaseViewModel viewModel = activity.getViewModel();
                UserResponse response = (UserResponse) result.data;
                if (response != null) {
                    UserResponseResponseData responseData = response.responseData;
                    if (responseData != null) {
                        user = responseData.user;
                    }
                }
                // A 200 with no user data still saves null.
                viewModel.saveUser(user);
                // Republishes the user as read back from the view model, not the raw response
                // object.
                activity.getViewModel().getUser().setValue(activity.getViewModel().loadUser());
                activity.updateCompanyLogo();
                // Both fine and coarse location are requested together; the callback runs once the
                // request is answered.
                activity.getRunTimePermission().requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"}, new JobInvoiceLocationCallback(activity));
            } else {
                // The loading dialog is closed only on failure paths; on success it is left open
                // for the steps that follow.
                Dialog dialog = LoadingDialogManager.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    Dialog shownDialog = LoadingDialogManager.progressDialog;
                    if (shownDialog != null) {
                        shownDialog.dismiss();
                    }
                    // Clearing the static field lets later callers see that no dialog is open, so
                    // they do not dismiss it a second time.
                    LoadingDialogManager.progressDialog = null;
                }
                AppUtils appUtils = AppUtils.INSTANCE;
                UserResponse response = (UserResponse) result.data;
                // -1 stands in when the response or its code is missing; a response with code 401
                // reports 401.
                int errorCode = -1;
                if (response != null) {
                    Integer responseCode = response.responseCode;
                    if (responseCode != null) {
                        errorCode = responseCode;
                    }
                }
                UserResponse errorResponse = (UserResponse) result.data;
                if (errorResponse != null) {
                    message = errorResponse.responseMessage;
                }
                // A response with no message, or no response at all, falls back to the generic API
                // error string.
                if (message == null) {
                    message = activity.getString(R.string.msg_error_api_call);
                }
                appUtils.handleApiError(activity, errorCode, message);
            }
        } else {
            Dialog dialog = LoadingDialogManager.progressDialog;
            if (dialog != null && dialog.isShowing()) {
                Dialog shownDialog = LoadingDialogManager.progressDialog;
                if (shownDialog != null) {
                    shownDialog.dismiss();
                }
                LoadingDialogManager.progressDialog = null;
            }
            // With no data there is no response code or message, so only result.error is passed
            // on.
            activity.handleApiError(result.error);
        }
    }
}

package app.staff.listeners;

import androidx.lifecycle.Observer;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import com.velrevo.model.StaffResponse;
import com.velrevo.model.SubscriptionDetail;
import com.velrevo.model.User;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.staff.ui.AdminStaffDetailsActivity;

/**
 * Handles a staff API result on the details screen. It closes the progress dialog and syncs
 * subscription usage, then shows a confirmation on code 200 or reports the error.
 */
public final class AdminStaffResultObserver implements Observer {
    public final AdminStaffDetailsActivity activity;

    /**
     * Constructor for the AdminStaffResultObserver class.
     * @param activity The instance of the AdminStaffDetailsActivity.
     */
    public AdminStaffResultObserver(AdminStaffDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * This method is called when a change is detected in the ApiResult object.
     * It updates the UI based on the result of the API call.
     * @param t The changed ApiResult object.
     */
    @Override
    public final void onChanged(Object t) {
        AdminStaffDetailsActivity activity = this.activity;
        ApiResult<StaffResponse> it = (ApiResult<StaffResponse>) t;
        // Dismiss the progress dialog if it is showing.
        if (LoadingDialogManager
                .progressDialog != null && LoadingDialogManager.progressDialog.isShowing()) {

            if ( LoadingDialogManager.progressDialog != null) {

                LoadingDialogManager.progressDialog.dismiss();
            }

            // Resetting the shared static to null makes later checks treat the dialog as gone.
            LoadingDialogManager.progressDialog = null;
        }
        // Check if the API call was successful.
        if (it.data != null) {
            User user = activity.getViewModel().getCurrentUser();
            // The response's usage count is copied into the cached subscription, saved through
            // updateUser and also stored in retryCount; null is copied as null.
            SubscriptionDetail subscriptionDetail = user == null ? null : user.subscriptionDetail;
            if (subscriptionDetail != null)
                subscriptionDetail.currentUsage = it.data == null ? null : it.data.currentUsage;
            activity.getViewModel().saveUser(activity.getViewModel().getCurrentUser());
            MyBaseApp.getInstance().setRetryCount(it.data == null ? null : it.data.currentUsage);

            // Success means responseCode is exactly 200.
            boolean success = it.data != null &&
                    it.data.responseCode != null && it.data.responseCode == 200;
            // Show a confirmation dialog based on the success of the API call.
            if (success)
                AppUtils.INSTANCE.showConfirmDialog(activity, activity.getString(R.string.app_name), activity.getString(R.string.btn_ok),
                        it.data == null ? null : it.data.responseMessage,
                        new FinishAdminStaffDetailsAction(activity));
            else
                AppUtils.INSTANCE.handleApiError(activity, it.data == null ||
                                it.data.responseCode == null ? -1 : it.data.responseCode,
                        it.data == null || it.data.responseMessage == null ?
                                activity.getString(R.string.msg_error_api_call) :
                                it.data.responseMessage);
        } else {
            // With no data, the error carried by the result is handed to the activity.
            activity.handleApiError(it.error);
        }
    }
}

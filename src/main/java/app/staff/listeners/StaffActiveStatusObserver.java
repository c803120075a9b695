package app.staff.listeners;

import android.app.Dialog;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import com.velrevo.model.StaffResponse;
import com.velrevo.model.SubscriptionDetail;
import com.velrevo.model.User;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.staff.ui.StaffDetailsActivity;

import androidx.lifecycle.Observer;

/**
 * Handles the staff save result. It dismisses the loading dialog, copies the returned usage into
 * the user's subscription, and then confirms or reports the error.
 */
public final class StaffActiveStatusObserver implements Observer {
    public final StaffDetailsActivity activity;

    public StaffActiveStatusObserver(StaffDetailsActivity staffDetailsActivity) {
        this.activity = staffDetailsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        SubscriptionDetail subscriptionDetail;
        StaffDetailsActivity staffDetailsActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        // Close the loading dialog if it is still showing
        Dialog dialog = LoadingDialogManager.progressDialog;
        // The shared slot is cleared only when the dialog was showing.
        if (dialog != null && dialog.isShowing()) {
            Dialog shownDialog = LoadingDialogManager.progressDialog;
            if (shownDialog != null) {
                shownDialog.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        Object data = apiResult.data;
        // A null payload is treated as a failure and goes to the activity's error handler. No user
        // data is touched in that case.
        if (data == null) {
            Exception error = apiResult.error;
            int noFlags = StaffDetailsActivity.DEFAULT_ID;
            staffDetailsActivity.handleApiError(error);
            return;
        }
        String responseMessage = null;
        int noFlags = StaffDetailsActivity.DEFAULT_ID;
        User user = staffDetailsActivity.getViewModel().user;
        if (user == null) {
            subscriptionDetail = null;
        } else {
            subscriptionDetail = user.subscriptionDetail;
        }
        // The usage is copied whether or not the response code is 200. It is skipped only when the
        // user or the subscription is missing.
        if (subscriptionDetail != null) {
            StaffResponse staffResponse = (StaffResponse) apiResult.data;
            subscriptionDetail.currentUsage = staffResponse == null ? null : staffResponse.currentUsage;
        }
        // updateUser runs even when nothing was copied, which republishes the current user,
        // possibly null.
        staffDetailsActivity.getViewModel().saveUser(staffDetailsActivity.getViewModel().user);
        MyBaseApp app = MyBaseApp.getInstance();
        StaffResponse staffResponse2 = (StaffResponse) apiResult.data;
        // The app-wide retryCount field receives the usage value from the response, not a retry
        // count.
        app.setRetryCount(staffResponse2 == null ? null : staffResponse2.currentUsage);
        boolean isSuccess = false;
        if (staffResponse2 != null) {
            Integer responseCode = staffResponse2.responseCode;
            isSuccess = responseCode != null && responseCode.intValue() == 200;
        }
        // On code 200 the server message is shown in a confirm dialog, and its action finishes the
        // activity.
        if (isSuccess) {
            AppUtils appUtils = AppUtils.INSTANCE;
            StaffResponse staffResponse3 = (StaffResponse) apiResult.data;
            appUtils.showConfirmDialog(staffDetailsActivity, staffDetailsActivity.getString(R.string.app_name), staffDetailsActivity.getString(R.string.btn_ok), staffResponse3 == null ? null : staffResponse3.responseMessage, new FinishActivityAction(staffDetailsActivity));
            return;
        }
        AppUtils appUtils2 = AppUtils.INSTANCE;
        StaffResponse staffResponse4 = (StaffResponse) apiResult.data;
        // -1 stands for a missing response code. A null message falls back to a generic localized
        // string.
        int errorCode = -1;
        if (staffResponse4 != null) {
            Integer responseCode = staffResponse4.responseCode;
            if (responseCode != null) {
                errorCode = responseCode.intValue();
            }
        }
        StaffResponse staffResponse5 = (StaffResponse) apiResult.data;
        if (staffResponse5 != null) {
            responseMessage = staffResponse5.responseMessage;
        }
        if (responseMessage == null) {
            responseMessage = staffDetailsActivity.getString(R.string.msg_error_api_call);
        }
        appUtils2.handleApiError(staffDetailsActivity, errorCode, responseMessage);
    }
}

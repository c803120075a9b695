/*
 * Handles the API result after the staff assignment is changed from the staff filter screen. It
 * first closes the shared progress dialog. A response with code 200 shows a confirmation toast and
 * finishes the activity. Any other response goes to the shared API error handler, with its code
 * and message. A result with no data goes to the activity's own error handler.
 */
package app.calendar.controller;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.velrevo.model.JobResponse;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.schedule.ui.StaffFilterActivity;

import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import kotlin.jvm.internal.Intrinsics;

public final class StaffFilterObserver implements Observer {
    public final StaffFilterActivity activity;

    public StaffFilterObserver(StaffFilterActivity staffFilterActivity) {
        this.activity = staffFilterActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        StaffFilterActivity staffFilterActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(staffFilterActivity, "this$0");
        // The progress dialog is a static field shared across screens. It is dismissed and also
        // reset to null, so a later caller creates a new one instead of reusing a closed dialog.
        Dialog dialog = LoadingDialogManager.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = LoadingDialogManager.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            LoadingDialogManager.progressDialog = null;
        }
        Object data = apiResult.data;
        boolean z = false;
        // A null data payload means the call failed before a response arrived, and it falls
        // through to the exception handling at the end.
        if (data != null) {
            Integer num = ((JobResponse) data).responseCode;
            // A null response code is treated as failure, just like any non-200 code.
            if (num != null && num.intValue() == 200) {
                z = true;
            }
            if (z) {
                AppUtils appUtils = AppUtils.INSTANCE;
                String string = staffFilterActivity.getString(R.string.msg_staff_changed);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.msg_staff_changed)");
                appUtils.showToast(staffFilterActivity, string);
                staffFilterActivity.finish();
                return;
            }
            AppUtils appUtils2 = AppUtils.INSTANCE;
            Object data2 = apiResult.data;
            // A missing code is passed on as -1. For example, a body with code 404 passes 404,
            // while one with no code passes -1.
            int i3 = -1;
            if ((data2 == null ? null : ((JobResponse) data2).responseCode) != null) {
                Integer num2 = ((JobResponse) data2).responseCode;
                i3 = num2.intValue();
            }
            Object data3 = apiResult.data;
            String str = data3 == null ? null : ((JobResponse) data3).responseMessage;
            // A missing server message is replaced by the generic API error string, so the handler
            // always receives text.
            if (str == null) {
                str = staffFilterActivity.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.msg_error_api_call)");
            }
            appUtils2.handleApiError(staffFilterActivity, i3, str);
            return;
        }
        // Only the exception held in the result is passed on here.
        staffFilterActivity.handleApiError(apiResult.error);
    }
}

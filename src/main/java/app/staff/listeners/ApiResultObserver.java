/*
 * Handles the result of a staff API call for the admin staff fragment. It first closes any open
 * progress dialog held in LoadingDialogManager's static field, then picks one of three paths. A
 * null payload goes to the fragment's error display. A payload whose response code is not 200 goes
 * to AppUtils.handleApiError with its code and message. A 200 refreshes the stored staff timestamp
 * once a general timestamp exists.
 */
package app.staff.listeners;

import android.app.Dialog;
import android.content.Context;

import com.velrevo.model.MainStaffResponse;

import field.service.schedule.management.software.R;

import app.network.result.ApiResult;
import app.util.CommonUtils;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class ApiResultObserver implements Observer {
    public final AdminStaffFragment fragment;

    public ApiResultObserver(AdminStaffFragment adminStaffFragment) {
        this.fragment = adminStaffFragment;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        String str = null;
        AdminStaffFragment adminStaffFragment = this.fragment;
        ApiResult apiResult = (ApiResult) obj;
        Intrinsics.checkNotNullParameter(adminStaffFragment, "this$0");
        Dialog dialog = LoadingDialogManager.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog2 = LoadingDialogManager.progressDialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            // The static field is cleared after dismissing, so later checks find no dialog open.
            LoadingDialogManager.progressDialog = null;
        }
        Object t2 = apiResult.data;
        if (t2 != null) {
            Integer num = ((MainStaffResponse) t2).responseCode;
            // A null responseCode counts as a failure, the same as any code other than 200.
            if (!(num != null && num.intValue() == 200)) {
                AppUtils appUtils = AppUtils.INSTANCE;
                Context requireContext = adminStaffFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                MainStaffResponse mainStaffResponse = (MainStaffResponse) apiResult.data;
                // The code -1 is passed when the response carries no code, and the
                // msg_error_api_call string is used when responseMessage is null.
                int i3 = -1;
                if (mainStaffResponse != null) {
                    Integer num2 = mainStaffResponse.responseCode;
                    if (num2 != null) {
                        i3 = num2;
                    }
                }
                MainStaffResponse mainStaffResponse2 = (MainStaffResponse) apiResult.data;
                if (mainStaffResponse2 != null) {
                    str = mainStaffResponse2.responseMessage;
                }
                if (str == null) {
                    str = adminStaffFragment.getString(R.string.msg_error_api_call);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.msg_error_api_call)");
                }
                appUtils.handleApiError(requireContext, i3, str);
            } else if ((int) adminStaffFragment.getViewModel().getPreferences().getLong("general_timestamp", 0L) != 0) {
                // The staff timestamp is written only after a nonzero general_timestamp has been
                // saved. The stored long is cast to int before it is compared with zero.
                CommonUtils.saveTimestampPref(adminStaffFragment.getViewModel().getPreferences(), "staff_timestamp");
            }
        } else {
            // The payload is null here, so the error from the ApiResult is shown instead.
            adminStaffFragment.showErrorMessage(apiResult.error);
        }
    }
}

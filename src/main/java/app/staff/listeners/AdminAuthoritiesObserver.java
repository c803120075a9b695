/*
 * Handles the result of a staff-update API call for AdminAuthoritiesActivity. Each emission is an
 * ApiResult, and the progress dialog is dismissed before anything else runs. A missing payload
 * goes to the activity's own handleApiError. A response code of 200 logs an analytics event and
 * shows a success alert whose action is a FinishWithResultAction on the activity. Any other code
 * goes to AppUtils.handleApiError, and the observer keeps no state beyond the activity it reports
 * to.
 */
package app.staff.listeners;

import analytics.core.Analytics;
import androidx.lifecycle.Observer;
import app.network.result.ApiResult;
import app.util2.AppUtils;
import app.util2.EventNames;
import app.util2.LoadingDialogManager;
import com.velrevo.model.Staff;
import com.velrevo.model.StaffResponse;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.staff.ui.AdminAuthoritiesActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AdminAuthoritiesObserver implements Observer {
    /**
     * The screen that supplies strings, receives errors and hosts the alert.
     */
    public final AdminAuthoritiesActivity activity;

    public AdminAuthoritiesObserver(AdminAuthoritiesActivity adminAuthoritiesActivity) {
        this.activity = adminAuthoritiesActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer num;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        LoadingDialogManager.INSTANCE.dismissProgress();
        // With no data there is no StaffResponse to read, so only the ApiResult's error is
        // forwarded and the method returns.
        if (((ApiResult) obj).data == null) {
            AdminAuthoritiesActivity adminAuthoritiesActivity = this.activity;
            adminAuthoritiesActivity.handleApiError(((ApiResult) obj).error);
            return;
        }
        Integer num2 = ((StaffResponse) ((ApiResult) obj).data).responseCode;
        // A null responseCode fails this test and takes the error path below, where it is reported
        // as -1.
        if (num2 != null && num2.intValue() == 200) {
            app.extensions.Analytics.logEvent(Analytics.instance, EventNames.adminStaffUpdate.getValue());
            LoadingDialogManager.INSTANCE.showAlert(this.activity);
            String string = this.activity.getString(R.string.dialog_title_staff_updated, new Object[]{this.activity.getString(R.string.lbl_admin)});
            Intrinsics.checkNotNullExpressionValue(string, "getString(\n             …                        )");
            AdminAuthoritiesActivity adminAuthoritiesActivity2 = this.activity;
            Object[] objArr = new Object[1];
            StaffResponse staffResponse = (StaffResponse) ((ApiResult) obj).data;
            Staff staff;
            String str;
            // The staff name fills the message placeholder; a missing response, staff or name
            // gives an empty string instead of null.
            if (staffResponse == null || (staff = staffResponse.responseData) == null || (str = staff.name) == null) {
                str = "";
            }
            objArr[0] = str;
            String string2 = adminAuthoritiesActivity2.getString(R.string.msg_staff_update, objArr);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(\n             …                        )");
            LoadingDialogManager.INSTANCE.updateAlert(string, string2, new FinishWithResultAction(this.activity));
            return;
        }
        AppUtils appUtils = AppUtils.INSTANCE;
        AdminAuthoritiesActivity adminAuthoritiesActivity3 = this.activity;
        StaffResponse staffResponse2 = (StaffResponse) ((ApiResult) obj).data;
        // Defaults to -1 when the response carries no code, and the message below falls back to
        // msg_error_api_call when responseMessage is null.
        Integer num3 = -1;
        if (staffResponse2 != null && (num = staffResponse2.responseCode) != null) {
            num3 = num;
        }
        int intValue = num3.intValue();
        StaffResponse staffResponse3 = (StaffResponse) ((ApiResult) obj).data;
        String str2 = staffResponse3 == null ? null : staffResponse3.responseMessage;
        if (str2 == null) {
            str2 = this.activity.getString(R.string.msg_error_api_call);
            Intrinsics.checkNotNullExpressionValue(str2, "getString(R.string.msg_error_api_call)");
        }
        appUtils.handleApiError(adminAuthoritiesActivity3, intValue, str2);
    }
}

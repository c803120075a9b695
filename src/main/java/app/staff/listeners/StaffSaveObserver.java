/*
 * Handles the API result of saving a staff profile. It sets the view model's loading flag,
 * dismisses the progress dialog, and then takes one of three paths. On a 200 response it logs an
 * analytics event for the role and shows an alert whose title and message depend on the role and
 * on selectedPosition. On a null payload it passes the error to the activity. On any other
 * response it reformats category names, refreshes the zone list and reports the code and message
 * through AppUtils.handleApiError.
 */
package app.staff.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.velrevo.model.Staff;
import com.velrevo.model.StaffResponse;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.staff.ui.StaffProfileCreateActivity;

import app.network.result.ApiResult;
import app.ui.binding.StaffProfileCreateActivityBinding;
import app.staff.viewmodel.StaffProfileCreateViewModel;
import app.util2.AppUtils;
import app.util2.EventNames;
import app.util2.LoadingDialogManager;

import analytics.core.Analytics;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class StaffSaveObserver implements Observer {
    public final StaffProfileCreateActivity activity;

    public StaffSaveObserver(StaffProfileCreateActivity staffProfileCreateActivity) {
        this.activity = staffProfileCreateActivity;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        String str;
        String str2;
        Staff staff;
        StaffProfileCreateActivity staffProfileCreateActivity = this.activity;
        ApiResult apiResult = (ApiResult) obj;
        StaffProfileCreateActivity.Companion companion = StaffProfileCreateActivity.Companion;
        Intrinsics.checkNotNullParameter(staffProfileCreateActivity, "this$0");
        staffProfileCreateActivity.getStaffViewModel().getLoading().setValue(Boolean.TRUE);
        LoadingDialogManager.INSTANCE.dismissProgress();
        Object t2 = apiResult.data;
        String str3 = null;
        // Success needs a non-null payload with responseCode exactly 200. A payload with a null
        // code counts as a failure and goes to the last branch, not the null-payload branch.
        if (!(t2 == null || ((StaffResponse) t2).responseCode == null || ((StaffResponse) t2).responseCode.intValue() != 200)) {
            analytics.core.Analytics eventTracker = analytics.core.Analytics.instance;
            // The admin role is chosen only when roleId equals ADMIN's role value. A null or any
            // other roleId is treated as field technician, both for the event name here and for
            // every text below.
            StaffProfileCreateActivityBinding staffProfileCreateActivityBinding = staffProfileCreateActivity.binding;
            if (staffProfileCreateActivityBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else if (staffProfileCreateActivityBinding.roleId == null || staffProfileCreateActivityBinding.roleId.intValue() != StaffProfileCreateViewModel.Role.ADMIN.getRole()) {
                app.extensions.Analytics.logEvent(eventTracker, EventNames.staffUpdate.getValue());
            } else {
                app.extensions.Analytics.logEvent(eventTracker, EventNames.adminStaffUpdate.getValue());
            }
            // The alert is shown first, and its title, message and OK action are supplied later by
            // updateAlert.
            LoadingDialogManager.INSTANCE.showAlert(staffProfileCreateActivity);
            StaffProfileCreateActivityBinding staffProfileCreateActivityBinding2 = staffProfileCreateActivity.binding;
            String str4 = "";
            if (staffProfileCreateActivityBinding2 != null) {
                // The title puts the role label, either field technician or administrator, into
                // dialog_title_staff_updated.
                String string = staffProfileCreateActivity.getString(R.string.dialog_title_staff_updated, staffProfileCreateActivityBinding2.roleId == null || staffProfileCreateActivityBinding2.roleId.intValue() != StaffProfileCreateViewModel.Role.ADMIN.getRole() ? staffProfileCreateActivity.getString(R.string.lbl_field_technician) : staffProfileCreateActivity.getString(R.string.lbl_administrator));
                Intrinsics.checkNotNullExpressionValue(string, "getString(\n             \u2026                        )");
                // A selectedPosition of -1 selects msg_staff_created with the arguments (name,
                // role title). Any other value selects msg_staff_updated with (role label, name),
                // so the two strings take their arguments in opposite order.
                if (staffProfileCreateActivity.getStaffViewModel().selectedPosition == -1) {
                    Object[] objArr = new Object[2];
                    StaffResponse staffResponse = (StaffResponse) apiResult.data;
                    // The name becomes "" when the response, its responseData or the name is null.
                    if (!(staffResponse == null || (staff = staffResponse.responseData) == null || (str = staff.name) == null)) {
                        str4 = str;
                    }
                    objArr[0] = str4;
                    objArr[1] = staffProfileCreateActivity.getString(staffProfileCreateActivityBinding2.roleId == null || staffProfileCreateActivityBinding2.roleId.intValue() != StaffProfileCreateViewModel.Role.ADMIN.getRole() ? R.string.title_new_field_technician_staff : R.string.title_new_administator_staff);
                    str2 = staffProfileCreateActivity.getString(R.string.msg_staff_created, objArr);
                } else {
                    Object[] objArr2 = new Object[2];
                    objArr2[0] = staffProfileCreateActivityBinding2.roleId == null || staffProfileCreateActivityBinding2.roleId.intValue() != StaffProfileCreateViewModel.Role.ADMIN.getRole() ? staffProfileCreateActivity.getString(R.string.lbl_field_technician) : staffProfileCreateActivity.getString(R.string.lbl_administrator);
                    StaffResponse staffResponse2 = (StaffResponse) apiResult.data;
                    if (!(staffResponse2 == null || (staff = staffResponse2.responseData) == null || (str3 = staff.name) == null)) {
                        str4 = str3;
                    }
                    objArr2[1] = str4;
                    str2 = staffProfileCreateActivity.getString(R.string.msg_staff_updated, objArr2);
                }
                Intrinsics.checkNotNullExpressionValue(str2, "if (staffProfileCreateVi\u2026                        )");
                LoadingDialogManager.INSTANCE.updateAlert(string, str2, new DialogOkAction(staffProfileCreateActivity));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (t2 == null) {
            // A null payload means the call itself failed, so the activity handles the error
            // object from the ApiResult.
            staffProfileCreateActivity.handleApiError(apiResult.error);
        } else {
            // Names are reformatted only when the list has no null entry. Each name is replaced in
            // place by its formatName result, and then the zone list adapter is told to redraw all
            // rows.
            if (!staffProfileCreateActivity.getStaffViewModel().categoryNames.contains(null)) {
                int size = staffProfileCreateActivity.getStaffViewModel().categoryNames.size();
                int i2 = 0;
                while (i2 < size) {
                    staffProfileCreateActivity.getStaffViewModel().categoryNames.set(i2, staffProfileCreateActivity.getStaffViewModel().categoryNames.get(i2) == null ? null : app.extensions.Analytics.formatName(staffProfileCreateActivity.getStaffViewModel().categoryNames.get(i2)));
                    i2++;
                }
                StaffProfileCreateActivityBinding staffProfileCreateActivityBinding3 = staffProfileCreateActivity.binding;
                if (staffProfileCreateActivityBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView.Adapter adapter = staffProfileCreateActivityBinding3.zonesList.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            AppUtils appUtils = AppUtils.INSTANCE;
            StaffResponse staffResponse3 = (StaffResponse) apiResult.data;
            // The code -1 is used when the response has no code, and msg_error_api_call is used
            // when it has no message.
            int i3 = -1;
            if (staffResponse3 != null) {
                Integer num = staffResponse3.responseCode;
                if (num != null) {
                    i3 = num;
                }
            }
            StaffResponse staffResponse4 = (StaffResponse) apiResult.data;
            if (staffResponse4 != null) {
                str3 = staffResponse4.responseMessage;
            }
            if (str3 == null) {
                str3 = staffProfileCreateActivity.getString(R.string.msg_error_api_call);
                Intrinsics.checkNotNullExpressionValue(str3, "getString(R.string.msg_error_api_call)");
            }
            appUtils.handleApiError(staffProfileCreateActivity, i3, str3);
        }
    }
}

/*
 * Replaces the contents of the view model's branches list with each list this observer receives.
 * Clearing first keeps entries from piling up across emissions, and an empty emission leaves the
 * list empty.
 */
package app.dashboard.listeners;

import androidx.lifecycle.Observer;

import field.service.schedule.management.software.dashboard.ui.FieldStaffStatusActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StaffStatusListObserver implements Observer {
    public final FieldStaffStatusActivity activity;

    @Override
    public final void onChanged(Object obj) {
        FieldStaffStatusActivity activityObj = this.activity;
        List staffStatusList = (List) obj;
        Intrinsics.checkNotNullParameter(activityObj, "this$0");
        activityObj.getViewModel().getBranches().clear();
        activityObj.getViewModel().getBranches().addAll(staffStatusList);
    }

    public StaffStatusListObserver(FieldStaffStatusActivity activity) {
        this.activity = activity;
    }
}

/*
 * Reacts to each value from a branch-selection LiveData by fetching the staff-list LiveData from
 * the activity's view model, storing it on the activity and attaching the activity's staff
 * observer to it under the activity's lifecycle.
 */
package app.dashboard.listeners;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.model2.FieldStaffStatusModel;

import field.service.schedule.management.software.dashboard.ui.FieldStaffStatusActivity;
import field.service.schedule.management.software.database.entities.CompanyBranchesBean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BranchSelectionObserver implements Observer {
    public final FieldStaffStatusActivity activity;

    @Override
    public final void onChanged(Object obj) {
        FieldStaffStatusActivity activityObj = this.activity;
        CompanyBranchesBean bean = (CompanyBranchesBean) obj;
        Intrinsics.checkNotNullParameter(activityObj, "this$0");
        // The list is re-read on every emission and assigned to activity.staffList even when it is
        // null, so staffList holds whatever getStaffList returned most recently.
        LiveData<List<FieldStaffStatusModel>> liveData = activityObj.getViewModel().getStaffList();
        activityObj.staffList = liveData;
        if (liveData != null) {
            Observer<List<FieldStaffStatusModel>> staffObserver = activityObj.staffObserver;
            // staffObserver is a lateinit property: if the activity has not created it before the
            // first value arrives, this throws UninitializedPropertyAccessException.
            if (staffObserver == null) {
                Intrinsics.throwUninitializedPropertyAccessException("observerStaffStatus");
                throw null;
            }
            liveData.observe(activityObj, staffObserver);
        }
    }

    public BranchSelectionObserver(FieldStaffStatusActivity activity) {
        this.activity = activity;
    }
}

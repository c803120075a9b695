/*
 * When the observed staff list for the create-visit screen holds a single entry whose role is
 * "company", that entry's user id is stored in the view model as the staff ids. Any other list,
 * including an empty one or one with several entries, leaves the staff ids unchanged.
 */
package app.job.callbacks;

import field.service.schedule.management.software.job.ui.CreateVisitActivity;
import app.staff.model.StaffHeaderBean;
import androidx.lifecycle.Observer;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class VisitCompanyObserver implements Observer {
    public final CreateVisitActivity activity;

    public VisitCompanyObserver(CreateVisitActivity createVisitActivity) {
        this.activity = createVisitActivity;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        CreateVisitActivity this$0 = this.activity;
        List<StaffHeaderBean> it = (List) obj;
        CreateVisitActivity.Companion companion = CreateVisitActivity.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (it.size() == 1) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            StaffHeaderBean staffHeaderBean = (StaffHeaderBean) CollectionsKt.firstOrNull(it);
            // The third argument false makes the role comparison case-sensitive, so "Company" does
            // not match.
            if (StringsKt.equals(staffHeaderBean == null ? null : staffHeaderBean.userRole, "company", false)) {
                ArrayList<Integer> staffIds = new ArrayList<>();
                for (StaffHeaderBean staffHeaderBean2 : it) {
                    // A missing user id is stored as 0.
                    Integer num = staffHeaderBean2.userId;
                    staffIds.add(Integer.valueOf(num == null ? 0 : num.intValue()));
                }
                this$0.getViewModel().setStaffIds(staffIds);
            }
        }
    }
}

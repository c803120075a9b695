package app.job.callbacks;

import field.service.schedule.management.software.job.ui.CreateVisitActivity;
import app.staff.model.StaffHeaderBean;
import h.u.f0;
import p.e0.g_2;
import p.t.i_2;
import p.y.c.j_2;

import java.util.ArrayList;
import java.util.List;

/**
 * When the staff list holds exactly one entry and its role is "company", that entry's id is stored
 * as the selected staff.
 */
public final class VisitCompanyObserver implements f0 {
    public final CreateVisitActivity activity;

    public VisitCompanyObserver(CreateVisitActivity createVisitActivity) {
        this.activity = createVisitActivity;
    }

    @Override // h.u.f0
    public final void onChanged(Object obj) {
        CreateVisitActivity this$0 = this.activity;
        List<StaffHeaderBean> it = (List) obj;
        CreateVisitActivity.Companion companion = CreateVisitActivity.companion;
        j_2.g(this$0, "this$0");
        if (it.size() == 1) {
            j_2.f(it, "it");
            StaffHeaderBean staffHeaderBean = (StaffHeaderBean) i_2.x(it);
            // The role comparison has its third argument set to false. A null bean or null role is
            // passed on as null.
            if (g_2.j(staffHeaderBean == null ? null : staffHeaderBean.userRole, "company", false)) {
                ArrayList<Integer> staffIds = new ArrayList<>();
                for (StaffHeaderBean staffHeaderBean2 : it) {
                    Integer num = staffHeaderBean2.userId;
                    // A null user id is stored as 0.
                    staffIds.add(Integer.valueOf(num == null ? 0 : num.intValue()));
                }
                this$0.getViewModel().setStaffIds(staffIds);
            }
        }
    }
}

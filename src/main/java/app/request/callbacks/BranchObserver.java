package app.request.callbacks;

import field.service.schedule.management.software.database.entities.CompanyBranchesBean;
import field.service.schedule.management.software.request.ui.CreateRequestActivity;

import h.u.LifecycleOwnerKt;
import h.u.Observer;

import p.y.c.Intrinsics;

/**
 * Runs the branch coroutine for every branch emission, including null.
 */
public final class BranchObserver implements Observer {
    public final CreateRequestActivity activity;

    @Override
    public final void onChanged(Object T) {
        CreateRequestActivity this_observerState$app_release = this.activity;
        CompanyBranchesBean it = (CompanyBranchesBean) T;
        CreateRequestActivity.Companion companion = CreateRequestActivity.COMPANION;
        Intrinsics.checkNotNullParameter(this_observerState$app_release, "this$0");
        // Launched in the activity lifecycle scope so the work stops with the activity.
        p.c0.w.b.x0.n.n1.v_2.z1(LifecycleOwnerKt.getLifecycleScope(this_observerState$app_release), null, null, new CreateRequestBranchCoroutine(this_observerState$app_release, it, null), 3, null);
    }

    public BranchObserver(CreateRequestActivity createRequestActivity) {
        this.activity = createRequestActivity;
    }
}

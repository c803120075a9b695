package app.request.callbacks;

import field.service.schedule.management.software.request.ui.CreateRequestActivity;

import h.u.LifecycleOwnerKt;
import h.u.Observer;

import p.y.c.Intrinsics;

/**
 * Starts the create-request load coroutine when the observed state equals 1.
 */
public final class LoadOnSuccessObserver implements Observer {
    public final CreateRequestActivity activity;

    @Override
    public final void onChanged(Object T) {
        CreateRequestActivity this_observerResult = this.activity;
        Integer it = (Integer) T;
        CreateRequestActivity.Companion companion = CreateRequestActivity.COMPANION;
        Intrinsics.checkNotNullParameter(this_observerResult, "this$0");
        // A null value or any other value starts nothing.
        if (it != null && it.intValue() == 1) {
            // The coroutine is tied to the activity lifecycle scope, so it is cancelled when the
            // activity is destroyed.
            p.c0.w.b.x0.n.n1.v_2.z1(LifecycleOwnerKt.getLifecycleScope(this_observerResult), null, null, new CreateRequestLoadCoroutine(this_observerResult, null), 3, null);
        }
    }

    public LoadOnSuccessObserver(CreateRequestActivity createRequestActivity) {
        this.activity = createRequestActivity;
    }
}

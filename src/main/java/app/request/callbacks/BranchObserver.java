/*
 * Reacts to each CompanyBranchesBean emitted by a LiveData. It starts a coroutine in the
 * create-request activity's lifecycle scope that runs loadCreateRequestBranch with the activity
 * and that value.
 */
package app.request.callbacks;

import field.service.schedule.management.software.database.entities.CompanyBranchesBean;
import field.service.schedule.management.software.request.ui.CreateRequestActivity;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class BranchObserver implements Observer {
    public final CreateRequestActivity activity;

    @Override
    public final void onChanged(Object T) {
        CreateRequestActivity this_observerState$app_release = this.activity;
        CompanyBranchesBean it = (CompanyBranchesBean) T;
        CreateRequestActivity.Companion companion = CreateRequestActivity.Companion;
        Intrinsics.checkNotNullParameter(this_observerState$app_release, "this$0");
        // The coroutine is launched in the activity's lifecycle scope with default start, so it is
        // scheduled at once. It is cancelled when that lifecycle is destroyed, so the loader
        // cannot outlive the screen.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this_observerState$app_release), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CreateRequestBranchCoroutineKt.loadCreateRequestBranch(this_observerState$app_release, it, continuation));
    }

    public BranchObserver(CreateRequestActivity createRequestActivity) {
        this.activity = createRequestActivity;
    }
}

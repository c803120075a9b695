/*
 * Reacts to each branch chosen on the job-creation screen: the activity's view model drops its
 * branch data, then a coroutine in the activity's lifecycle scope runs syncBranchCustomer with the
 * chosen CompanyBranchesBean.
 */
package app.job.callbacks;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import field.service.schedule.management.software.database.entities.CompanyBranchesBean;
import field.service.schedule.management.software.job.ui.CreateJobActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class BranchSelectionObserver implements Observer {
    public final CreateJobActivity activity;

    public BranchSelectionObserver(CreateJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        {
            final CreateJobActivity s = activity;
                CompanyBranchesBean bean = (CompanyBranchesBean) t;
                Intrinsics.checkNotNullParameter(s, "this$0");
                // Clearing happens before the launch, so the sync coroutine starts only after the
                // old branch data is gone; the coroutine is cancelled along with the activity's
                // lifecycle.
                s.getViewModel().clearBranchData();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(s), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CreateJobBranchSyncCoroutineKt.syncBranchCustomer(s, bean, continuation));

        }
    }
}

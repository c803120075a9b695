/*
 * Observes an integer signal for the create-job screen and, on the trigger value, starts the
 * suspend call addJobCategories as a coroutine in the activity's lifecycleScope, so the work is
 * cancelled if the activity is destroyed.
 */
package app.job.callbacks;

import field.service.schedule.management.software.job.ui.CreateJobActivity;

import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

/**
 * When the flag value is 1, reloads the job categories in the activity's lifecycle scope.
 */
public final class JobCreatedObserver implements Observer {
    public final CreateJobActivity activity;

    public JobCreatedObserver(CreateJobActivity createJobActivity) {
        this.activity = createJobActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        CreateJobActivity this$0 = this.activity;
        Integer num = (Integer) obj;
        CreateJobActivity.Companion companion = CreateJobActivity.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null value or any other number does nothing, and each new 1 launches another load.
        if (num != null && num.intValue() == 1) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> this$0.addJobCategories(continuation));
        }
    }
}

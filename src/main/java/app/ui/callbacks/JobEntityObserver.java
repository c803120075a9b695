/*
 * Forwards each job entity emitted to the payment confirmation screen, null included, into its
 * view model's job LiveData so that observers of that LiveData receive it.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import field.service.schedule.management.software.customer.ui.ConfirmPaymentCheckActivity;
import field.service.schedule.management.software.database.entities.JobEntity;
import kotlin.jvm.internal.Intrinsics;

public final class JobEntityObserver implements Observer {

    public final ConfirmPaymentCheckActivity activity;

    public JobEntityObserver(ConfirmPaymentCheckActivity confirmPaymentCheckActivity) {
        this.activity = confirmPaymentCheckActivity;
    }

    @Override
    public final void onChanged(Object object) {
        final ConfirmPaymentCheckActivity activity = this.activity;
        JobEntity entity = (JobEntity) object;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // setValue dispatches synchronously to the active observers of the job LiveData before it
        // returns.
        activity.getViewModel().getJobLiveData().setValue(entity);
    }
}

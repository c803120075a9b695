/*
 * Stores each emitted job-with-customer model, null included, on the cancel-job view model's
 * jobWithCustomer field, so the cancel screen works from the latest value.
 */
package app.job.callbacks;

import androidx.lifecycle.Observer;

import field.service.schedule.management.software.job.models.JobWithCustomerModel;
import field.service.schedule.management.software.job.ui.CancelJobActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CancelJobModelObserver implements Observer {
    public final CancelJobActivity activity;

    @Override
    public final void onChanged(Object obj) {
        CancelJobActivity activity = this.activity;
        JobWithCustomerModel jobWithCustomerModel = (JobWithCustomerModel) obj;
        // Only the captured activity is checked for null; the observed value is assigned as it
        // arrives.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getViewModel().jobWithCustomer = jobWithCustomerModel;
    }

    public CancelJobModelObserver(CancelJobActivity cancelJobActivity) {
        this.activity = cancelJobActivity;
    }
}

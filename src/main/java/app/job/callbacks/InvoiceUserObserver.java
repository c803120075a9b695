/*
 * Passes each emitted user, null included, to the invoice view model's setUser, with null for its
 * two other arguments, so the view model tracks the current user.
 */
package app.job.callbacks;

import androidx.lifecycle.Observer;

import com.velrevo.model.User;

import field.service.schedule.management.software.job.ui.JobInvoiceActivity;

import kotlin.jvm.internal.Intrinsics;

public final class InvoiceUserObserver implements Observer {
    public final JobInvoiceActivity activity;

    @Override
    public final void onChanged(Object obj) {
        JobInvoiceActivity activity = this.activity;
        User user = (User) obj;
        JobInvoiceActivity.Companion companion = JobInvoiceActivity.Companion;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getViewModel().setUser(user, null, null);
    }

    public InvoiceUserObserver(JobInvoiceActivity jobInvoiceActivity) {
        this.activity = jobInvoiceActivity;
    }
}

/*
 * Hands each emitted job-with-customer model, null included, to the job feed view model's setJob,
 * keeping the view model in step with the observed job.
 */
package app.job.callbacks;

import androidx.lifecycle.Observer;

import field.service.schedule.management.software.job.models.JobWithCustomerModel;
import field.service.schedule.management.software.job.ui.JobFeedActivity;

import kotlin.jvm.internal.Intrinsics;

public final class JobModelObserver implements Observer {
    public final JobFeedActivity activity;

    @Override
    public final void onChanged(Object obj) {
        JobFeedActivity activity = this.activity;
        JobWithCustomerModel jobWithCustomerModel = (JobWithCustomerModel) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getViewModel().setJob(jobWithCustomerModel);
    }

    public JobModelObserver(JobFeedActivity jobFeedActivity) {
        this.activity = jobFeedActivity;
    }
}

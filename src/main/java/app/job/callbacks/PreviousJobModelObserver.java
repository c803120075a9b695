/*
 * Observes the job model for the finished-job screen. Each emitted model is stored as the view
 * model's previous job, and only then is the footer visibility recomputed, so that update runs
 * with the new model already in place. A null emission is passed on as it is.
 */
package app.job.callbacks;

import field.service.schedule.management.software.job.models.JobWithCustomerModel;
import field.service.schedule.management.software.job.ui.JobFinishedSuccessfulActivity;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

/*
 Callback for the job model object of this screen
 */
public final class PreviousJobModelObserver implements Observer {
    public final JobFinishedSuccessfulActivity activity;

    public PreviousJobModelObserver(JobFinishedSuccessfulActivity jobFinishedSuccessfulActivity) {
        this.activity = jobFinishedSuccessfulActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        JobFinishedSuccessfulActivity jobFinishedSuccessfulActivity = this.activity;
        JobWithCustomerModel jobWithCustomerModel = (JobWithCustomerModel) obj;
        // This throws at the first emission if the constructor was given a null activity.
        Intrinsics.checkNotNullParameter(jobFinishedSuccessfulActivity, "this$0");
        jobFinishedSuccessfulActivity.getViewModel().setPreviousJob(jobWithCustomerModel);
        jobFinishedSuccessfulActivity.updateFooterVisibility();
    }
}

package app.job.callbacks;

import androidx.lifecycle.Observer;

import field.service.schedule.management.software.job.models.JobWithCustomerModel;
import field.service.schedule.management.software.job.ui.JobFinishedSuccessfulActivity;

/**
 * Stores the job model on the finished-job screen and redraws it.
 */
public final class CurrentJobModelObserver implements Observer {
    public final JobFinishedSuccessfulActivity activity;

    public CurrentJobModelObserver(JobFinishedSuccessfulActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        JobFinishedSuccessfulActivity activity = this.activity;
        JobWithCustomerModel model = (JobWithCustomerModel) obj;
        // Set before updateViews so the redraw reads the new model.
        activity.getViewModel().setCurrentJob(model);
        activity.updateFooterVisibility();
    }
}

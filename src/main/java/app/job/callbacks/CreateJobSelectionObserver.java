/*
 * Copies the start and end of the selected job date range into the create-job view model's live
 * start and end millisecond values.
 */
package app.job.callbacks;

import androidx.lifecycle.Observer;

import app.job.model.JobDatesBean;

import field.service.schedule.management.software.job.ui.CreateJobActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CreateJobSelectionObserver implements Observer {

    public final CreateJobActivity activity;

    public CreateJobSelectionObserver(CreateJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        JobDatesBean dates = (JobDatesBean) o;
        CreateJobActivity.Companion companion = CreateJobActivity.Companion;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        // A null selection sets both values to 0 instead of leaving the previous range in place.
        this.activity.getViewModel().getStartMillisLive()
                .setValue(((dates == null) ? 0L : dates.getStartDate()));
        this.activity.getViewModel().getEndMillisLive()
                .setValue(((dates == null) ? 0L : dates.getEndDate()));
    }
}

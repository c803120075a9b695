package app.job.callbacks;

import androidx.lifecycle.Observer;

import field.service.schedule.management.software.job.models.JobWithCustomerModel;
import field.service.schedule.management.software.job.ui.JobVisitDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Copies each loaded job model into the activity's job live data.
 */
public final class VisitDetailsJobObserver implements Observer {
    public final JobVisitDetailsActivity activity;

    public VisitDetailsJobObserver(JobVisitDetailsActivity jobVisitDetailsActivity) {
        this.activity = jobVisitDetailsActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        JobVisitDetailsActivity jobVisitDetailsActivity = this.activity;
        JobWithCustomerModel jobWithCustomerModel = (JobWithCustomerModel) obj;
        JobVisitDetailsActivity.Companion companion = JobVisitDetailsActivity.Companion;
        Intrinsics.checkNotNullParameter(jobVisitDetailsActivity, "this$0");
        // Null models are skipped, so the last loaded job stays in place rather than being
        // cleared.
        if (jobWithCustomerModel != null) {
            jobVisitDetailsActivity.getJobLiveData().setValue(jobWithCustomerModel);
        }
    }
}

package app.job.callbacks;

import androidx.lifecycle.Observer;

import field.service.schedule.management.software.job.ui.CreateJobActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Redraws the create-job screen whenever the flag changes.
 */
public final class CreateJobRefreshObserver implements Observer {
    public final CreateJobActivity activity;

    public CreateJobRefreshObserver(CreateJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        CreateJobActivity activity = this.activity;
        Boolean value = (Boolean) obj;
        // The comparison result is unused; the view refreshes for true, false and null alike.
        Intrinsics.areEqual(value, Boolean.FALSE);
        activity.refreshView();
    }
}

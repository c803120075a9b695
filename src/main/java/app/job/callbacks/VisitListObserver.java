/*
 * Observes the visit's service list on the visit details screen and sets the binding's showPhotos
 * flag from it. The flag is true exactly when the list is null or empty.
 */
package app.job.callbacks;

import androidx.lifecycle.Observer;

import app.ui.binding.JobVisitDetailsBinding;

import field.service.schedule.management.software.job.ui.JobVisitDetailsActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Reflection;

public final class VisitListObserver implements Observer {
    public final JobVisitDetailsActivity activity;

    public VisitListObserver(JobVisitDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        JobVisitDetailsActivity activity = this.activity;
        ArrayList list = (ArrayList) t;
        // Log tag and message are built but not otherwise used.
        String simpleName = Reflection.getOrCreateKotlinClass(JobVisitDetailsActivity.class).getSimpleName();
        // The fallback name is used only when the Kotlin class reports no simple name.
        String tag = simpleName == null ? "JobDetailsActivity" : simpleName;
        String message = "jobServiceList observer list size "
                + (list == null ? null : Integer.valueOf(list.size()));
        JobVisitDetailsBinding binding = activity.binding;
        // Both null and empty lists set the flag to true. For example, a list of 3 items sets it
        // to false.
        binding.setShowPhotos(list == null || list.isEmpty());
    }
}

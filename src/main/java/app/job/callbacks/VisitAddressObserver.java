/*
 * Takes a resolved Address for JobVisitDetailsActivity. It resets the activity's location
 * handling, stores the address coordinates as the agent position in the view model, and then
 * submits the job update.
 */
package app.job.callbacks;

import android.location.Address;

import androidx.lifecycle.Observer;

import field.service.schedule.management.software.job.ui.JobVisitDetailsActivity;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;

public final class VisitAddressObserver implements Observer {
    public final JobVisitDetailsActivity activity;

    public VisitAddressObserver(JobVisitDetailsActivity jobVisitDetailsActivity) {
        this.activity = jobVisitDetailsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        JobVisitDetailsActivity jobVisitDetailsActivity = this.activity;
        Address address = (Address) obj;
        Intrinsics.checkNotNullParameter(jobVisitDetailsActivity, "this$0");
        // The reset runs before the coordinates are set, on every emission.
        jobVisitDetailsActivity.resetLocation();
        // A null address skips both setters, but the update below is still submitted with whatever
        // agent coordinates the view model already holds.
        if ((address == null ? null : Double.valueOf(address.getLatitude())) != null) {
            // The BigDecimal is built from the double's string form, so e.g. 51.5 stays 51.5.
            jobVisitDetailsActivity.getViewModel().setAgentLatitude(new BigDecimal(String.valueOf(address.getLatitude())));
        }
        if ((address == null ? null : Double.valueOf(address.getLongitude())) != null) {
            jobVisitDetailsActivity.getViewModel().setAgentLongitude(new BigDecimal(String.valueOf(address.getLongitude())));
        }
        jobVisitDetailsActivity.submitJobUpdate();
    }
}

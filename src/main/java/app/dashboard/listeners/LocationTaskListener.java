/*
 * Completes a device location request for a job update on the DashboardFragment it holds. A
 * successful, non-null location is copied into the view model's latitude and longitude. The job is
 * then always submitted with whatever coordinates the view model holds, so a failed or empty
 * lookup still submits, reusing any earlier values.
 */
package app.dashboard.listeners;

import android.location.Location;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import dashboard.viewmodel.DashboardViewModel;

import field.service.schedule.management.software.job.models.JobWithCustomerModel;

import java.math.BigDecimal;

public final
class LocationTaskListener implements OnCompleteListener<Location> {
    public final DashboardFragment fragment;
    public final JobWithCustomerModel job;

    @Override
    public final void onComplete(Task<Location> task) {
        DashboardFragment tmp0 = this.fragment;
        JobWithCustomerModel jobWithCustomerModel0 = this.job;
        if (task.isSuccessful()) {
            BigDecimal bigDecimal0 = null;
            if (task.getResult() != null) {
                Location location0 = (Location) task.getResult();
                // getLatitude returns a primitive, so this check passes whenever the location is
                // non-null.
                if ((location0 == null ? null : Double.valueOf(location0.getLatitude())) != null) {
                    DashboardViewModel viewModel0 = tmp0.getViewModel();
                    Location location1 = (Location) task.getResult();
                    BigDecimal bigDecimal1;
                    if (location1 == null) {
                        bigDecimal1 = null;
                    }
                    else {
                        // Building from the double's string keeps its short decimal form, so 51.5
                        // stays 51.5 rather than becoming the exact binary value that BigDecimal's
                        // double constructor would give.
                        bigDecimal1 = new BigDecimal(String.valueOf(location1.getLatitude()));
                    }
                    viewModel0.latitude = bigDecimal1;
                }
                Location location2 = (Location) task.getResult();
                if ((location2 == null ? null : Double.valueOf(location2.getLongitude())) != null) {
                    DashboardViewModel viewModel1 = tmp0.getViewModel();
                    Location location3 = (Location) task.getResult();
                    if (location3 != null) {
                        bigDecimal0 = new BigDecimal(String.valueOf(location3.getLongitude()));
                    }
                    viewModel1.longitude = bigDecimal0;
                }
            }
        }
        // Runs on success and failure alike, so the job update is never held back by the location
        // lookup.
        tmp0.submitJobUpdate(jobWithCustomerModel0);
    }

    public LocationTaskListener(DashboardFragment dashboardFragment0, JobWithCustomerModel jobWithCustomerModel0) {
        this.fragment = dashboardFragment0;
        this.job = jobWithCustomerModel0;
    }
}

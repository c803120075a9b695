/*
 * Stores the device location from a completed location task in the view model, then submits the
 * job. When the task succeeded with a location, latitude and longitude are each converted to
 * BigDecimal and written to the view model. On failure or a null result those fields keep their
 * earlier values, and the job is submitted in every case.
 */
package app.ui.callbacks;

import android.location.Location;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import field.service.schedule.management.software.job.models.JobWithCustomerModel;

import app.customer.viewmodel.CustomerDetailsViewModel;

import java.math.BigDecimal;

import kotlin.jvm.internal.Intrinsics;

public final class LocationCompleteListener implements OnCompleteListener<Location> {
    public final JobListFragment fragment;
    public final JobWithCustomerModel job;

    public LocationCompleteListener(JobListFragment fragment, JobWithCustomerModel job) {
        this.fragment = fragment;
        this.job = job;
    }

    @Override
    public final void onComplete(Task<Location> task) {
        JobListFragment fragment = this.fragment;
        JobWithCustomerModel job = this.job;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful() && task.getResult() != null) {
            Location result = (Location) task.getResult();
            BigDecimal longitudeValue = null;
            // The boxed latitude is never null once the location exists, so this test only guards
            // against a null location; the same holds for the longitude test below.
            if ((result == null ? null : Double.valueOf(result.getLatitude())) != null) {
                CustomerDetailsViewModel viewModel = fragment.getViewModel();
                Location latitudeResult = (Location) task.getResult();
                BigDecimal latitudeValue;
                if (latitudeResult == null) {
                    latitudeValue = null;
                } else {
                    double latitude = latitudeResult.getLatitude();
                    // Going through String.valueOf keeps the short decimal form of the double. For
                    // example, a latitude of 0.1 becomes 0.1 instead of the exact binary expansion
                    // 0.1000000000000000055511151231257827… that new BigDecimal(double) gives.
                    latitudeValue = new BigDecimal(String.valueOf(latitude));
                }
                viewModel.latitude = latitudeValue;
            }

            Location longitudeCheck = (Location) task.getResult();
            if ((longitudeCheck == null ? null : Double.valueOf(longitudeCheck.getLongitude())) != null) {
                CustomerDetailsViewModel viewModel = fragment.getViewModel();
                Location longitudeResult = (Location) task.getResult();
                if (longitudeResult != null) {
                    double longitude = longitudeResult.getLongitude();
                    longitudeValue = new BigDecimal(String.valueOf(longitude));
                }
                viewModel.longitude = longitudeValue;
            }
        }

        // This runs after the coordinates are stored, so submitJob sees the new values when the
        // task produced any.
        fragment.submitJob(job);
    }
}

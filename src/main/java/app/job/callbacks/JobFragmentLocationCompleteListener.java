package app.job.callbacks;

import android.location.Location;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.job.viewmodel.JobDetailViewModel;

import field.service.schedule.management.software.job.models.JobWithCustomerModel;

import java.math.BigDecimal;

/**
 * Stores the device location on the job view model, then carries on with the job.
 */
public final class JobFragmentLocationCompleteListener implements OnCompleteListener<Location> {
    public final JobFragment fragment;
    public final JobWithCustomerModel job;

    public JobFragmentLocationCompleteListener(JobFragment fragment, JobWithCustomerModel job) {
        this.fragment = fragment;
        this.job = job;
    }

    @Override
    public final void onComplete(Task<Location> task) {
        JobFragment fragment = this.fragment;
        JobWithCustomerModel job = this.job;
        // On a failed task or null result, both coordinates keep their earlier values.
        if (task.isSuccessful() && task.getResult() != null) {
            Location location = (Location) task.getResult();
            BigDecimal longitude = null;
            if ((location == null ? null : Double.valueOf(location.getLatitude())) != null) {
                JobDetailViewModel viewModel = fragment.getViewModel();
                Location latitudeLocation = (Location) task.getResult();
                BigDecimal latitude;
                if (latitudeLocation == null) {
                    latitude = null;
                } else {
                    // Built from the string form to keep the printed digits: 51.5 becomes
                    // BigDecimal 51.5 instead of the binary expansion of the double.
                    latitude = new BigDecimal(String.valueOf(latitudeLocation.getLatitude()));
                }
                viewModel.setAgentLatitude(latitude);
            }
            Location currentLocation = (Location) task.getResult();
            if ((currentLocation == null ? null : Double.valueOf(currentLocation.getLongitude())) != null) {
                JobDetailViewModel viewModel = fragment.getViewModel();
                Location longitudeLocation = (Location) task.getResult();
                if (longitudeLocation != null) {
                    longitude = new BigDecimal(String.valueOf(longitudeLocation.getLongitude()));
                }
                viewModel.setAgentLongitude(longitude);
            }
        }
        // Runs whether or not a location was obtained.
        fragment.onLocationResolved(job);
    }
}

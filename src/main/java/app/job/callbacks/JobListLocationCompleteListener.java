package app.job.callbacks;

import android.location.Location;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import field.service.schedule.management.software.job.models.JobWithCustomerModel;

import java.math.BigDecimal;

import app.job.viewmodel.JobListViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * When the location request finishes, stores the coordinates on the view model if there are any,
 * then updates the job.
 */
public final class JobListLocationCompleteListener implements OnCompleteListener<Location> {
    public final JobListFragment fragment;
    public final JobWithCustomerModel job;

    public JobListLocationCompleteListener(JobListFragment fragment, JobWithCustomerModel job) {
        this.fragment = fragment;
        this.job = job;
    }

    @Override
    public final void onComplete(Task<Location> task) {
        {
            final JobListFragment s = fragment;
                Intrinsics.checkNotNullParameter(s, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                // A failed or empty location task leaves the stored latitude and longitude
                // unchanged; the job is still updated.
                if (task.isSuccessful() && task.getResult() != null) {
                    BigDecimal bigDecimal = null;
                    if ((((Location) task.getResult()) != null ? Double.valueOf(((Location) task.getResult()).getLatitude()) : null) != null) {
                        JobListViewModel viewModel = s.getViewModel();
                        Location location = (Location) task.getResult();
                        BigDecimal latitude = null;
                        if (location != null) {
                            // Built from the string form of the double, so 12.34 becomes
                            // BigDecimal 12.34 rather than the exact binary value.
                            latitude = new BigDecimal(String.valueOf(location.getLatitude()));
                        }
                        viewModel.latitude = latitude;

                    }
                    if ((((Location) task.getResult()) != null ? Double.valueOf(((Location) task.getResult()).getLongitude()) : null) != null) {
                        JobListViewModel viewModel2 = s.getViewModel();
                        Location location2 = (Location) task.getResult();
                        if (location2 != null) {
                            bigDecimal = new BigDecimal(String.valueOf(location2.getLongitude()));
                        }
                        viewModel2.longitude = bigDecimal;

                    }
                }
                // Runs on every completion, whether or not a location was obtained.
                s.updateJob(job);

        }
    }
}

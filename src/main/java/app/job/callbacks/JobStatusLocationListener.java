/*
 * Completion callback for a location request on the job status screen. When the task succeeded
 * with a non-null result, the latitude and longitude are turned into BigDecimal values and stored
 * in the view model fields baseAmount and taxAmount. submitJobUpdate then runs with the job model
 * captured at construction. The submit call sits outside the success check, so a failed task still
 * submits and leaves those fields as they were.
 */
package app.job.callbacks;

import android.location.Location;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.job.viewmodel.CompanyBranchViewModel;
import field.service.schedule.management.software.job.models.JobWithCustomerModel;
import field.service.schedule.management.software.job.ui.JobStatusListActivity;

import java.math.BigDecimal;
import kotlin.jvm.internal.Intrinsics;

/**
 * Copies latitude and longitude of the received location into the view model,
 * then submits the job update whether the location was found or not.
 */
public final class JobStatusLocationListener implements OnCompleteListener<Location> {
    public final JobStatusListActivity activity;
    public final JobWithCustomerModel jobModel;

    public JobStatusLocationListener(JobStatusListActivity activity, JobWithCustomerModel jobModel) {
        this.activity = activity;
        this.jobModel = jobModel;
    }

    @Override
    public void onComplete(Task<Location> task) {
        JobStatusListActivity activity = this.activity;
        JobWithCustomerModel model = jobModel;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful() && task.getResult() != null) {
            Location location = (Location) task.getResult();
            BigDecimal longitude = null;
            // getLatitude returns a primitive double, so once the location is non-null this boxed
            // value is never null and the check always passes.
            if ((location == null ? null : Double.valueOf(location.getLatitude())) != null) {
                CompanyBranchViewModel viewModel = activity.getViewModel();
                Location latitudeLocation = (Location) task.getResult();
                BigDecimal latitude;
                if (latitudeLocation == null) {
                    latitude = null;
                } else {
                    double latitudeValue = latitudeLocation.getLatitude();
                    // Going through String.valueOf keeps the short decimal text of the double: 0.1
                    // becomes BigDecimal 0.1, not the long binary expansion that new
                    // BigDecimal(double) would produce.
                    latitude = new BigDecimal(String.valueOf(latitudeValue));
                }

                viewModel.baseAmount = latitude;
            }

            Location currentLocation = (Location) task.getResult();
            // As with latitude, getLongitude is a primitive, so this passes for any non-null
            // location.
            if ((currentLocation == null ? null : Double.valueOf(currentLocation.getLongitude())) != null) {
                CompanyBranchViewModel viewModel = activity.getViewModel();
                Location longitudeLocation = (Location) task.getResult();
                if (longitudeLocation != null) {
                    double longitudeValue = longitudeLocation.getLongitude();
                    longitude = new BigDecimal(String.valueOf(longitudeValue));
                }

                viewModel.taxAmount = longitude;
            }
        }

        // This runs on every completion, including failure, so the update uses whatever
        // coordinates the view model already held.
        activity.submitJobUpdate(model);
    }
}

/*
 * Completion callback for a location request on the staff job detail screen. When the task
 * succeeded with a non-null result, latitude and longitude are turned into BigDecimal values and
 * stored in the view model fields discountAmount and surchargeAmount. saveJob then runs whatever
 * the outcome. On failure, those fields keep their earlier values.
 */
package app.job.callbacks;

import android.location.Location;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.job.viewmodel.StaffJobDetailViewModel;
import field.service.schedule.management.software.job.ui.StaffJobDetailActivity;

import java.math.BigDecimal;
import kotlin.jvm.internal.Intrinsics;

/**
 * Copies latitude and longitude of the received location into the view model,
 * then saves the job whether the location was found or not.
 */
public final class StaffLocationListener implements OnCompleteListener<Location> {
    public final StaffJobDetailActivity activity;

    public StaffLocationListener(StaffJobDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Location> task) {
        StaffJobDetailActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful() && task.getResult() != null) {
            Location location = (Location) task.getResult();
            BigDecimal longitude = null;
            // getLatitude returns a primitive double, so this boxed check is never null once the
            // location itself is non-null.
            if ((location == null ? null : Double.valueOf(location.getLatitude())) != null) {
                StaffJobDetailViewModel viewModel = activity.getViewModel();
                Location latitudeLocation = (Location) task.getResult();
                BigDecimal latitude;
                if (latitudeLocation == null) {
                    latitude = null;
                } else {
                    double latitudeValue = latitudeLocation.getLatitude();
                    // Building from String.valueOf keeps the short decimal text, so 0.1 becomes
                    // BigDecimal 0.1 rather than the exact binary value of the double.
                    latitude = new BigDecimal(String.valueOf(latitudeValue));
                }

                viewModel.discountAmount = latitude;
            }

            Location currentLocation = (Location) task.getResult();
            // getLongitude is also a primitive, so this passes for any non-null location.
            if ((currentLocation == null ? null : Double.valueOf(currentLocation.getLongitude())) != null) {
                StaffJobDetailViewModel viewModel = activity.getViewModel();
                Location longitudeLocation = (Location) task.getResult();
                if (longitudeLocation != null) {
                    double longitudeValue = longitudeLocation.getLongitude();
                    longitude = new BigDecimal(String.valueOf(longitudeValue));
                }

                viewModel.surchargeAmount = longitude;
            }
        }

        // This runs on every completion, including a failed task, so the job is saved with
        // whatever coordinates the view model already held.
        activity.saveJob();
    }
}

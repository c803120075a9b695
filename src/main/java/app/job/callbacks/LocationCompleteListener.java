/*
 * Receives the result of a location request for the create-job screen. When the task succeeds with
 * a location, its latitude and longitude are stored in the view model as BigDecimal values. On
 * failure or a null result, the stored coordinates stay as they were. In either case, the
 * activity's onLocationFetched is called afterwards with the reload flag given at construction.
 */
package app.job.callbacks;

import android.location.Location;

import app.job.viewmodel.CreateJobViewModel;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import field.service.schedule.management.software.job.ui.CreateJobActivity;

import java.math.BigDecimal;

public final class LocationCompleteListener implements OnCompleteListener<Location> {
    public final CreateJobActivity activity;
    /**
     * This flag is passed unchanged to onLocationFetched.
     */
    public final boolean reload;

    public LocationCompleteListener(CreateJobActivity activity, boolean reload) {
        this.activity = activity;
        this.reload = reload;
    }

    @Override
    public final void onComplete(Task<Location> task) {
        CreateJobActivity activity = this.activity;
        boolean reload = this.reload;
        if (task.isSuccessful() && task.getResult() != null) {
            Location location = (Location) task.getResult();
            BigDecimal longitude = null;
            if ((location == null ? null : Double.valueOf(location.getLatitude())) != null) {
                CreateJobViewModel viewModel = activity.getViewModel();
                Location latitudeLocation = (Location) task.getResult();
                BigDecimal latitude;
                if (latitudeLocation == null) {
                    latitude = null;
                } else {
                    // Building from String.valueOf keeps the double's short decimal form. For
                    // example, 0.1 becomes 0.1 rather than the long binary expansion that new
                    // BigDecimal(double) would give.
                    latitude = new BigDecimal(String.valueOf(latitudeLocation.getLatitude()));
                }
                viewModel.latitude = latitude;
            }
            Location location2 = (Location) task.getResult();
            if ((location2 == null ? null : Double.valueOf(location2.getLongitude())) != null) {
                CreateJobViewModel viewModel = activity.getViewModel();
                Location longitudeLocation = (Location) task.getResult();
                if (longitudeLocation != null) {
                    longitude = new BigDecimal(String.valueOf(longitudeLocation.getLongitude()));
                }
                viewModel.longitude = longitude;
            }
        }
        // This runs even when no location was obtained, so the activity continues its flow either
        // way.
        activity.onLocationFetched(reload);
    }
}

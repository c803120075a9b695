/*
 * Completion callback of a location Task for the create-visit screen. On success with a result, it
 * sets the CreateVisitViewModel's latitude and longitude as BigDecimal. It then always calls
 * continueWithLocation with the refresh flag given at construction. A failed task or a null
 * location leaves the coordinates unchanged, and the flow still continues.
 */
package app.job.callbacks;

import android.location.Location;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import field.service.schedule.management.software.job.ui.CreateVisitActivity;

import app.job.viewmodel.CreateVisitViewModel;

import java.math.BigDecimal;
import kotlin.jvm.internal.Intrinsics;

public final class VisitLocationListener implements OnCompleteListener<Location> {
    public final CreateVisitActivity activity;
    /**
     * Passed unchanged to continueWithLocation, and not read anywhere else in this class.
     */
    public final boolean refresh;

    public VisitLocationListener(CreateVisitActivity createVisitActivity, boolean z) {
        this.activity = createVisitActivity;
        this.refresh = z;
    }

    @Override
    public final void onComplete(Task<Location> task) {
        CreateVisitActivity this$0 = this.activity;
        boolean z = this.refresh;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful() && task.getResult() != null) {
            Location location = (Location) task.getResult();
            // Since getLatitude returns a primitive double, this only tests for a non-null
            // location.
            if ((location == null ? null : Double.valueOf(location.getLatitude())) != null) {
                CreateVisitActivity.Companion companion = CreateVisitActivity.Companion;
                CreateVisitViewModel U = this$0.getViewModel();
                Location location2 = (Location) task.getResult();
                // Calling String.valueOf before BigDecimal keeps the double's short decimal form
                // instead of its full binary expansion.
                U.setLatitude(location2 == null ? null : new BigDecimal(String.valueOf(location2.getLatitude())));
            }
            Location location3 = (Location) task.getResult();
            if ((location3 == null ? null : Double.valueOf(location3.getLongitude())) != null) {
                CreateVisitActivity.Companion companion2 = CreateVisitActivity.Companion;
                CreateVisitViewModel U2 = this$0.getViewModel();
                Location location4 = (Location) task.getResult();
                U2.setLongitude(location4 == null ? null : new BigDecimal(String.valueOf(location4.getLongitude())));
            }
        }
        this$0.continueWithLocation(z);
    }
}

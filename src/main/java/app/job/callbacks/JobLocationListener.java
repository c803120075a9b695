/*
 * Completion callback of a location Task for the job visits list. On success with a result, it
 * stores the latitude and longitude as BigDecimal in the JobVisitsListViewModel. In every case it
 * then calls updateJob with the job model it was built with. A failed task or a null location
 * leaves the view model's coordinates as they were, and the update still goes ahead.
 */
package app.job.callbacks;

import android.location.Location;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import field.service.schedule.management.software.job.models.JobWithCustomerModel;
import field.service.schedule.management.software.job.ui.JobVisitsListActivity;

import app.job.viewmodel.JobVisitsListViewModel;

import java.math.BigDecimal;
import kotlin.jvm.internal.Intrinsics;

public final class JobLocationListener implements OnCompleteListener<Location> {
    public final JobVisitsListActivity activity;
    public final JobWithCustomerModel model;

    public JobLocationListener(JobVisitsListActivity jobVisitsListActivity, JobWithCustomerModel jobWithCustomerModel) {
        this.activity = jobVisitsListActivity;
        this.model = jobWithCustomerModel;
    }

    @Override
    public final void onComplete(Task<Location> task) {
        JobVisitsListActivity this$0 = this.activity;
        JobWithCustomerModel model = this.model;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful() && task.getResult() != null) {
            Location location = (Location) task.getResult();
            // getLatitude returns a primitive double, so this check only tests that the location
            // is non-null.
            if ((location == null ? null : Double.valueOf(location.getLatitude())) != null) {
                JobVisitsListViewModel W = this$0.getViewModel();
                Location location2 = (Location) task.getResult();
                // Going through String.valueOf keeps the double's short decimal text, so 0.1
                // becomes 0.1 rather than its long binary expansion.
                W.latitude = location2 == null ? null : new BigDecimal(String.valueOf(location2.getLatitude()));
            }
            Location location3 = (Location) task.getResult();
            if ((location3 == null ? null : Double.valueOf(location3.getLongitude())) != null) {
                JobVisitsListViewModel W2 = this$0.getViewModel();
                Location location4 = (Location) task.getResult();
                W2.longitude = location4 == null ? null : new BigDecimal(String.valueOf(location4.getLongitude()));
            }
        }
        this$0.updateJob(model);
    }
}

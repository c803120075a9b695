/*
 * Receives the device location for JobInvoiceActivity, copies latitude and longitude into its view
 * model as BigDecimal, and then marks the job as invoiced. The invoice step runs after every
 * completion, so a failed or empty location task still marks the job, just without new
 * coordinates.
 */
package app.job.callbacks;

import android.location.Location;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.job.viewmodel.JobInvoiceViewModel;
import field.service.schedule.management.software.job.ui.JobInvoiceActivity;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;

public final class InvoiceLocationListener implements OnCompleteListener<Location> {
    public final JobInvoiceActivity activity;

    public InvoiceLocationListener(JobInvoiceActivity jobInvoiceActivity) {
        this.activity = jobInvoiceActivity;
    }

    @Override
    public final void onComplete(Task<Location> task) {
        JobInvoiceActivity jobInvoiceActivity = this.activity;
        Intrinsics.checkNotNullParameter(jobInvoiceActivity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        // A failed task or null result leaves both view model coordinates at whatever they held
        // before.
        if (task.isSuccessful() && task.getResult() != null) {
            Location location = (Location) task.getResult();
            BigDecimal longitude = null;
            if ((location == null ? null : Double.valueOf(location.getLatitude())) != null) {
                JobInvoiceActivity.Companion companion = JobInvoiceActivity.Companion;
                JobInvoiceViewModel viewModel = jobInvoiceActivity.getViewModel();
                Location location2 = (Location) task.getResult();
                // Going through String.valueOf keeps the short decimal text of the double. For
                // example, 12.34 stays 12.34 instead of the long binary expansion that new
                // BigDecimal(double) would give.
                viewModel.latitude = location2 == null ? null : new BigDecimal(String.valueOf(location2.getLatitude()));
            }
            Location location3 = (Location) task.getResult();
            if ((location3 == null ? null : Double.valueOf(location3.getLongitude())) != null) {
                JobInvoiceActivity.Companion companion2 = JobInvoiceActivity.Companion;
                JobInvoiceViewModel viewModel2 = jobInvoiceActivity.getViewModel();
                Location location4 = (Location) task.getResult();
                if (location4 != null) {
                    longitude = new BigDecimal(String.valueOf(location4.getLongitude()));
                }
                viewModel2.longitude = longitude;
            }
        }
        jobInvoiceActivity.markJobAsInvoiced();
    }
}

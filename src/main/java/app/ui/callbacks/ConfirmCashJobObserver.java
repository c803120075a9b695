/*
 * Copies each emitted job into the cash payment screen's view-model job LiveData.
 */
package app.ui.callbacks;

import field.service.schedule.management.software.customer.ui.ConfirmPaymentCashActivity;
import field.service.schedule.management.software.database.entities.JobEntity;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

// Observes job data changes
public final class ConfirmCashJobObserver implements Observer {

    public final ConfirmPaymentCashActivity activity;

    public ConfirmCashJobObserver(ConfirmPaymentCashActivity confirmPaymentCashActivity) {
        this.activity = confirmPaymentCashActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ConfirmPaymentCashActivity confirmPaymentCashActivity = this.activity;
        JobEntity jobEntity = (JobEntity) obj;
        Intrinsics.checkNotNullParameter(confirmPaymentCashActivity, "this$0");
        // The job is stored unchanged, null included, so observers of the job LiveData see exactly
        // what was emitted.
        confirmPaymentCashActivity.getViewModel().getJobLiveData().setValue(jobEntity);
    }
}

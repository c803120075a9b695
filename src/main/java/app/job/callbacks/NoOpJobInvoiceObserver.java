/*
 * Observer for invoice API results, shared as the single INSTANCE. It casts each value to
 * ApiResult and has no other visible effect.
 */
package app.job.callbacks;

import androidx.lifecycle.Observer;

import app.network.result.ApiResult;
import field.service.schedule.management.software.job.ui.JobInvoiceActivity;

public final class NoOpJobInvoiceObserver implements Observer {
    public static final NoOpJobInvoiceObserver INSTANCE = new NoOpJobInvoiceObserver();

    @Override
    public final void onChanged(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        JobInvoiceActivity.Companion companion = JobInvoiceActivity.Companion;
    }
}

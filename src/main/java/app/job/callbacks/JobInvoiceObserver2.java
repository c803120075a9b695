package app.job.callbacks;

import androidx.lifecycle.Observer;

import app.network.result.ApiResult;

/**
 * Stateless observer shared through INSTANCE.
 */
public final class JobInvoiceObserver2 implements Observer {
    public static final JobInvoiceObserver2 INSTANCE = new JobInvoiceObserver2();

    @Override
    public final void onChanged(Object t) {
        ApiResult apiResult = (ApiResult) t;
        // The result is read but not acted upon.
        Object data = apiResult.data;
    }
}

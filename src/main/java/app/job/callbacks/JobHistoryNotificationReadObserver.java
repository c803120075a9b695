package app.job.callbacks;

import androidx.lifecycle.Observer;

import app.network.result.ApiResult;

/**
 * Shared stateless observer; it reads the result and does nothing with it.
 */
public final class JobHistoryNotificationReadObserver implements Observer {
    public static final JobHistoryNotificationReadObserver INSTANCE = new JobHistoryNotificationReadObserver();

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
    }
}

package app.job.callbacks;

import androidx.lifecycle.Observer;

import app.network.result.ApiResult;

/**
 * Shared stateless observer; it reads the result and does nothing with it.
 */
public final class JobHistoryObserver3 implements Observer {
    public static final JobHistoryObserver3 INSTANCE = new JobHistoryObserver3();

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
    }
}

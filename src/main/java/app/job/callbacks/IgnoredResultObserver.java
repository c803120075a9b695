package app.job.callbacks;

import androidx.lifecycle.Observer;

import app.network.result.ApiResult;

/**
 * Stateless observer shared through INSTANCE.
 */
public final class IgnoredResultObserver implements Observer {
    public static final IgnoredResultObserver INSTANCE = new IgnoredResultObserver();

    @Override
    public final void onChanged(Object t) {
        ApiResult apiResult = (ApiResult) t;
        // The result is read but not acted upon.
        Object data = apiResult.data;
    }
}

/*
 * Singleton LiveData observer that casts each value to ApiResult and takes no further action with
 * it.
 */
package app.job.callbacks;

import androidx.lifecycle.Observer;

import app.network.result.ApiResult;

public final class JobStatusObserver implements Observer {
    public static final JobStatusObserver INSTANCE = new JobStatusObserver();

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
    }
}

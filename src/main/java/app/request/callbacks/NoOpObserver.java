/*
 * A shared singleton observer that casts each value to ApiResult and does nothing else. It lets a
 * LiveData be observed without reacting to it.
 */
package app.request.callbacks;

import app.network.result.ApiResult;

import androidx.lifecycle.Observer;

public final class NoOpObserver implements Observer {
    public static final NoOpObserver INSTANCE = new NoOpObserver();

    @Override
    public final void onChanged(Object T) {
        ApiResult it = (ApiResult) T;
    }
}

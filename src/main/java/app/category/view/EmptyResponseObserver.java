/*
 * Single shared observer that casts each emitted value to ApiResult and takes no further action.
 */
package app.category.view;

import androidx.lifecycle.Observer;

import app.network.result.ApiResult;

public final class EmptyResponseObserver implements Observer {
    public static final EmptyResponseObserver INSTANCE = new EmptyResponseObserver();

    @Override
    public final void onChanged(Object object) {
        // A null value passes this cast; any other type throws ClassCastException.
        ApiResult apiResult = (ApiResult) object;
    }
}

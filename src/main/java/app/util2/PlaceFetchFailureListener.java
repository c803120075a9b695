/*
 * Failure callback for a place-details fetch. It wraps whatever exception the task failed with in
 * a PlaceResponse.Error and posts it to the given LiveData, so the observer that receives
 * successful addresses also sees failures.
 */
package app.util2;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;

import field.service.schedule.management.software.models.PlaceResponse;

import androidx.lifecycle.MutableLiveData;

public final class PlaceFetchFailureListener implements OnFailureListener {
    public final MutableLiveData mutableLiveData;

    public PlaceFetchFailureListener(MutableLiveData mutableLiveData) {
        this.mutableLiveData = mutableLiveData;
    }

    @Override
    public void onFailure(Exception exception) {
        handleFailure(mutableLiveData, exception);
    }

    private static void handleFailure(MutableLiveData mutableLiveData, Exception exception) {
        if (exception instanceof ApiException) {
            // The message is only built, not logged.
            String message = "Place not found: " + ((Object) exception.getMessage()) + ' ' + ((ApiException) exception).getStatusCode();
        }
        // setValue must run on the main thread; Tasks listeners added without an executor are
        // called there.
        mutableLiveData.setValue(new PlaceResponse.Error(exception));
    }
}

/*
 * Applies a place lookup result to the new-branch form. An address result is written into the view
 * model's property LiveData by Analytics.setPlaceAddress, and the same value is posted again so
 * that observers of the property react. The form inputs are then cleared. An error result goes to
 * Analytics.showPlaceError, and null or any other subtype is ignored.
 */
package app.settings.listeners;

import androidx.lifecycle.Observer;

import app.extensions.Analytics;

import field.service.schedule.management.software.models.PlaceResponse;
import field.service.schedule.management.software.settings.ui.CreateNewBranchActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CreateBranchPlaceObserver implements Observer {
    public final CreateNewBranchActivity activity;

    @Override
    public final void onChanged(Object obj) {
        CreateNewBranchActivity createNewBranchActivity = this.activity;
        PlaceResponse placeResponse = (PlaceResponse) obj;
        Intrinsics.checkNotNullParameter(createNewBranchActivity, "this$0");
        if (placeResponse instanceof PlaceResponse.PlaceAddress) {
            Analytics.setPlaceAddress(createNewBranchActivity.getViewModel().getProperty(), (PlaceResponse.PlaceAddress) placeResponse);
            // Posting the current value back is what notifies observers after setPlaceAddress
            // fills it. postValue delivers the value on the main thread later, not during this
            // call.
            createNewBranchActivity.getViewModel().getProperty().postValue(createNewBranchActivity.getViewModel().getProperty().getValue());
            createNewBranchActivity.clearInputs();
        } else if (placeResponse instanceof PlaceResponse.Error) {
            Analytics.showPlaceError((PlaceResponse.Error) placeResponse);
        }
    }

    public CreateBranchPlaceObserver(CreateNewBranchActivity createNewBranchActivity) {
        this.activity = createNewBranchActivity;
    }
}

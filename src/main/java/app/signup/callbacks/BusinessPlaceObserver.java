/*
 * Applies the results of a place lookup to the business profile being set up. A PlaceAddress
 * result is copied into the profile's propertyAddress; the same bean is then posted again to the
 * profile LiveData and the activity refreshes its profile. An Error result is handed to
 * showPlaceError, and any other result is ignored.
 */
package app.signup.callbacks;

import app.settings.model.ProfileSetupBean;

import com.velrevo.model.AddProperty;

import field.service.schedule.management.software.models.PlaceResponse;
import field.service.schedule.management.software.signup.ui.BusinessProfileSetupActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class BusinessPlaceObserver implements Observer {
    public final BusinessProfileSetupActivity activity;

    public BusinessPlaceObserver(BusinessProfileSetupActivity businessProfileSetupActivity) {
        this.activity = businessProfileSetupActivity;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        BusinessProfileSetupActivity this$0 = this.activity;
        PlaceResponse placeResponse = (PlaceResponse) obj;
        BusinessProfileSetupActivity.Companion companion = BusinessProfileSetupActivity.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (placeResponse instanceof PlaceResponse.PlaceAddress) {
            ProfileSetupBean value = (ProfileSetupBean) this$0.getViewModel().getProfileData().getValue();
            // The copy needs both a bean and an existing propertyAddress object to write into. If
            // either is null the address is dropped, but the post and refresh below still run.
            if (!(value == null || value.propertyAddress == null)) {
                AddProperty addProperty = value.propertyAddress;
                Intrinsics.checkNotNullExpressionValue(placeResponse, "placeResponse");
                app.extensions.Analytics.setPlaceAddress(addProperty, (PlaceResponse.PlaceAddress) placeResponse);
            }
            // Posting the same instance back makes LiveData notify observers of the in-place
            // change. postValue delivers later on the main thread, so observers may run after
            // refreshProfile.
            this$0.getViewModel().getProfileData().postValue(this$0.getViewModel().getProfileData().getValue());
            this$0.refreshProfile();
        } else if (placeResponse instanceof PlaceResponse.Error) {
            Intrinsics.checkNotNullExpressionValue(placeResponse, "placeResponse");
            app.extensions.Analytics.showPlaceError((PlaceResponse.Error) placeResponse);
        }
    }
}

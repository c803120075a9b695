/*
 * Reacts to a place lookup result on the business profile update screen. An address result is
 * written into the view model's add-property data through Analytics.setPlaceAddress. The property
 * form LiveData is then re-posted so its observers refresh, and the keyboard and focus move to the
 * suite-number field. An error result goes to Analytics.showPlaceError.
 */
package app.signup.callbacks;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.Observer;

import field.service.schedule.management.software.models.PlaceResponse;
import field.service.schedule.management.software.signup.ui.BusinessProfileUpdateActivity;

import app.ui.binding.BusinessProfileUpdateBinding;

import app.extensions.Analytics;

public final class BusinessProfilePlaceObserver implements Observer {
    public final BusinessProfileUpdateActivity activity;

    @Override
    public final void onChanged(Object obj) {
        BusinessProfileUpdateActivity businessProfileUpdateActivity = this.activity;
        PlaceResponse placeResponse = (PlaceResponse) obj;
        // A null value or any other PlaceResponse subtype fails both instanceof checks and is
        // ignored.
        if (placeResponse instanceof PlaceResponse.PlaceAddress) {
            Analytics.setPlaceAddress(businessProfileUpdateActivity.getViewModel().getAddPropertyData(), (PlaceResponse.PlaceAddress) placeResponse);
            // Re-posting the current value unchanged makes the form's observers run again. Because
            // postValue dispatches later on the main thread, they run after this method returns.
            businessProfileUpdateActivity.getViewModel().getPropertyFormData().postValue(businessProfileUpdateActivity.getViewModel().getPropertyFormData().getValue());
            BusinessProfileUpdateBinding businessProfileUpdateBinding = businessProfileUpdateActivity.binding;
            AppCompatEditText appCompatEditText = businessProfileUpdateBinding.progressLayout.etSuitNo;
            // The keyboard is shown for the suite-number field before it takes focus, so the user
            // can type the unit straight after picking an address.
            Analytics.showKeyboard(appCompatEditText);
            BusinessProfileUpdateBinding businessProfileUpdateBinding2 = businessProfileUpdateActivity.binding;
            businessProfileUpdateBinding2.progressLayout.etSuitNo.requestFocus();
        } else if (placeResponse instanceof PlaceResponse.Error) {
            Analytics.showPlaceError((PlaceResponse.Error) placeResponse);
        }
    }

    public BusinessProfilePlaceObserver(BusinessProfileUpdateActivity businessProfileUpdateActivity) {
        this.activity = businessProfileUpdateActivity;
    }
}

/*
 * Handles place lookup results for the business profile address. An address result is written into
 * the view model's property LiveData by Analytics.setPlaceAddress. The same value is then posted
 * again so its observers refresh, and the keyboard and focus move to the suite number input. An
 * error result is passed to Analytics.showPlaceError. Any other kind of PlaceResponse is ignored.
 */
package app.settings.listeners;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.velrevo.model.AddProperty;

import field.service.schedule.management.software.models.PlaceResponse;
import field.service.schedule.management.software.settings.ui.EditBusinessProfileActivity;

import app.ui.binding.EditBusinessProfileBinding;
import app.extensions.Analytics;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer for place search results.
 * Handles address results and error handling.
 */
public final class PlaceResultObserver implements Observer {
    public final EditBusinessProfileActivity activity;

    public PlaceResultObserver(EditBusinessProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object p2) {
        PlaceResponse placeResponse = (PlaceResponse) p2;
        EditBusinessProfileActivity editBusinessProfileActivity = activity;
        Intrinsics.checkNotNullParameter(editBusinessProfileActivity, "this$0");
        if (placeResponse instanceof PlaceResponse.PlaceAddress) {
            MutableLiveData<AddProperty> addressLiveData = editBusinessProfileActivity.getViewModel().getAddProperty();
            Intrinsics.checkNotNullExpressionValue(placeResponse, "placeResponse");
            Analytics.setPlaceAddress(addressLiveData, (PlaceResponse.PlaceAddress) placeResponse);
            // Posting the current value again makes observers receive it even though the reference
            // has not changed; postValue delivers it later on the main thread, not synchronously.
            editBusinessProfileActivity.getViewModel().getAddProperty().postValue(editBusinessProfileActivity.getViewModel().getAddProperty().getValue());
            EditBusinessProfileBinding binding = editBusinessProfileActivity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppCompatEditText suiteNoInput = binding.progressLayout.etSuitNo;
            Intrinsics.checkNotNullExpressionValue(suiteNoInput, "binding.llPropertyAddress.etSuitNo");
            // The keyboard is opened on the suite input and then focus is requested on it, so the
            // next thing the user types is the suite number.
            Analytics.showKeyboard(suiteNoInput);
            EditBusinessProfileBinding binding2 = editBusinessProfileActivity.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.progressLayout.etSuitNo.requestFocus();
        } else if (placeResponse instanceof PlaceResponse.Error) {
            Intrinsics.checkNotNullExpressionValue(placeResponse, "placeResponse");
            // Error results change neither the address LiveData nor the focus.
            Analytics.showPlaceError((PlaceResponse.Error) placeResponse);
        }
    }
}

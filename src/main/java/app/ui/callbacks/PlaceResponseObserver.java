/*
 * Reacts to place lookups on the add-address screen. A resolved address is written into the view
 * model's property live data, which is then re-emitted so observers refresh. After that the
 * keyboard opens on the suite field and the field takes focus. An error result is shown through
 * showPlaceError, and any other value, including null, is ignored.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import app.ui.binding.AddAddressBinding;

import field.service.schedule.management.software.customer.ui.AddAddressActivity;
import field.service.schedule.management.software.models.PlaceResponse;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceResponseObserver implements Observer {
    public final AddAddressActivity activity;

    public PlaceResponseObserver(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        final AddAddressActivity addAddressActivity = activity;
        final PlaceResponse placeResponse = (PlaceResponse) object;
        Intrinsics.checkNotNullParameter(addAddressActivity, "this$0");
        if (placeResponse instanceof PlaceResponse.PlaceAddress) {
            app.extensions.Analytics.setPlaceAddress(addAddressActivity.getViewModel().getPropertyLive(), (PlaceResponse.PlaceAddress) placeResponse);
            // Posting the live data's current value back to itself notifies observers after
            // setPlaceAddress has changed it. postValue delivers the value later on the main
            // thread, not at once.
            addAddressActivity.getViewModel().getPropertyLive().postValue(addAddressActivity.getViewModel().getPropertyLive().getValue());
            AddAddressBinding addAddressBinding = addAddressActivity.binding;
            // An uninitialized binding at either read falls through to the throw below instead of
            // skipping the keyboard step.
            if (addAddressBinding != null) {
                // The keyboard is requested before focus moves to suiteField, so the suite number
                // can be typed right away.
                app.extensions.Analytics.showKeyboard(addAddressBinding.suiteField);
                AddAddressBinding addAddressBinding2 = addAddressActivity.binding;
                if (addAddressBinding2 != null) {
                    addAddressBinding2.suiteField.requestFocus();
                    return;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (placeResponse instanceof PlaceResponse.Error) {
            Intrinsics.checkNotNullExpressionValue(placeResponse, "placeResponse");
            app.extensions.Analytics.showPlaceError((PlaceResponse.Error) placeResponse);
        }
    }
}

package app.ui.callbacks;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.velrevo.model.AddProperty;

import field.service.schedule.management.software.customer.ui.AddPropertyActivity;
import field.service.schedule.management.software.models.PlaceResponse;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the result of a place lookup on the add property screen: fills the address or reports
 * the error.
 */
public final class PropertyPlaceResponseObserver implements Observer
{
    public final AddPropertyActivity activity;

    public PropertyPlaceResponseObserver(AddPropertyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it)
    {
        AddPropertyActivity activity = this.activity;
        PlaceResponse placeResponse = (PlaceResponse)it;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (placeResponse instanceof PlaceResponse.PlaceAddress)
        {
            Intrinsics.checkNotNullExpressionValue(placeResponse, "placeResponse");
            // Writes the picked address into the address live value before it is re-posted below.
            app.extensions.Analytics.setPlaceAddress(activity.getViewModel().getPropertyValue(), (PlaceResponse.PlaceAddress)placeResponse);
            MutableLiveData<AddProperty> addressProperty = activity.getViewModel().getPropertyValue();
            // Posting the current value again makes observers of the address redraw with the
            // fields just filled.
            addressProperty.postValue(activity.getViewModel().getPropertyValue().getValue());
            AppCompatEditText etSuitNo = activity.binding.formBinding.etSuitNo;
            Intrinsics.checkNotNullExpressionValue(etSuitNo, "binding.formBinding.etSuitNo");
            app.extensions.Analytics.showKeyboard(etSuitNo);
            // After an address is picked, focus moves to the suite number, the next field to fill.
            activity.binding.formBinding.etSuitNo.requestFocus();
        } else if (placeResponse instanceof PlaceResponse.Error)
        {
            Intrinsics.checkNotNullExpressionValue(placeResponse, "placeResponse");
            app.extensions.Analytics.showPlaceError((PlaceResponse.Error)placeResponse);
        }
    }
}

/*
 * Success callback for a place-details fetch. It attaches the fetched Place to the pending
 * PlaceAddress, tries to reverse-geocode the place's coordinates into an Address, and then posts
 * the PlaceAddress to the LiveData. The text view is used only for its Context, which the Geocoder
 * needs.
 */
package app.util2;

import android.location.Address;
import android.location.Geocoder;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;

import field.service.schedule.management.software.models.PlaceResponse;

import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.Locale;
import kotlin.collections.CollectionsKt;

public final class PlaceFetchSuccessListener implements OnSuccessListener {
    public final PlaceResponse.PlaceAddress address;
    public final AppCompatAutoCompleteTextView textView;
    public final MutableLiveData mutableLiveData;

    public PlaceFetchSuccessListener(PlaceResponse.PlaceAddress placeAddress, AppCompatAutoCompleteTextView textView, MutableLiveData mutableLiveData) {
        this.address = placeAddress;
        this.textView = textView;
        this.mutableLiveData = mutableLiveData;
    }

    @Override
    public void onSuccess(Object response) {
        handleSuccess(address, textView, mutableLiveData, (FetchPlaceResponse) response);
    }

    private static void handleSuccess(PlaceResponse.PlaceAddress address,
                                      AppCompatAutoCompleteTextView textView,
                                      MutableLiveData mutableLiveData, FetchPlaceResponse response) {
        Place place = response.getPlace();
        address.setPlace(place);

        // Without coordinates there is nothing to geocode, and the address is posted with only the
        // place set.
        if (place.getLatLng() != null) {
            try {
                Geocoder geocoder = new Geocoder(textView.getContext(), Locale.US);
                if (Geocoder.isPresent()) {
                    // At most one result is requested; firstOrNull stores null when the geocoder
                    // finds nothing.
                    List<Address> list = geocoder.getFromLocation(place.getLatLng().latitude, place.getLatLng().longitude, 1);
                    address.setMAddressBean(CollectionsKt.firstOrNull(list));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mutableLiveData.setValue(address);
    }
}

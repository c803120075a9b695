/*
 * Handles a tap on a place suggestion in the autocomplete field. It logs an analytics event, fills
 * the field with the chosen prediction's full text, and asks the Places client for the place's ID,
 * name, address and coordinates using the adapter's current session token. The result reaches the
 * shared LiveData through PlaceFetchSuccessListener or PlaceFetchFailureListener. The adapter then
 * gets a fresh session token for the next search.
 */
package app.util2;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import app.ui.adapters.PlaceAutoCompleteAdapter;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.PlacesClient;

import field.service.schedule.management.software.models.PlaceResponse;

import androidx.lifecycle.MutableLiveData;
import kotlin.collections.CollectionsKt;

public final class PlaceSuggestionClickListener implements AdapterView.OnItemClickListener {
    public final AppCompatAutoCompleteTextView textView;
    public final PlaceAutoCompleteAdapter adapter;
    public final PlacesClient placesClient;
    public final MutableLiveData mutableLiveData;

    public PlaceSuggestionClickListener(
            AppCompatAutoCompleteTextView textView,
            PlaceAutoCompleteAdapter adapter,
            PlacesClient placesClient,
            MutableLiveData mutableLiveData
    ) {
        this.textView = textView;
        this.adapter = adapter;
        this.placesClient = placesClient;
        this.mutableLiveData = mutableLiveData;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        handleItemClick(textView,adapter,placesClient,mutableLiveData, parent, view, position, id);
    }

    private static void handleItemClick(AppCompatAutoCompleteTextView textView, PlaceAutoCompleteAdapter adapter, PlacesClient placesClient, MutableLiveData mutableLiveData, AdapterView parent, View view, int position, long id) {
        // Logged on every click, before checking what was tapped, so taps on non-prediction items
        // or with a null parent are counted too.
        app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, "place_api_click_event");
        Object obj = parent == null ? null : parent.getItemAtPosition(position);
        if (obj instanceof AutocompletePrediction) {
            // Starts empty; the prediction is stored now, and the Place and geocoded Address are
            // added by the success listener.
            PlaceResponse.PlaceAddress placeAddress = new PlaceResponse.PlaceAddress(null, null, null);
            placeAddress.setAutocompletePrediction((AutocompletePrediction) obj);
            // Passing null to getFullText returns the text without style spans.
            textView.setText(
                    ((AutocompletePrediction) obj).getFullText(null).toString()

            );
            textView.setSelection(textView.length());
            String placeId =  ((AutocompletePrediction) obj).getPlaceId();
            // Only these four fields are requested, so other Place getters return null in the
            // success listener.
            FetchPlaceRequest builder = FetchPlaceRequest.builder(placeId, CollectionsKt.listOf(new Place.Field[]{Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS,Place.Field.LAT_LNG}))
                    .setSessionToken(adapter.sessionToken)
                    .build();

            // Add a listener to handle the response containing a place.
            placesClient.fetchPlace(builder).addOnSuccessListener(new PlaceFetchSuccessListener(placeAddress,textView,mutableLiveData)).addOnFailureListener(
                    new PlaceFetchFailureListener(mutableLiveData)
            );


            // The request above already holds the old token; the fetch ends that autocomplete
            // session, so predictions typed from here on start a new one.
            AutocompleteSessionToken newInstance = AutocompleteSessionToken.newInstance();
            adapter.sessionToken = newInstance;

        }
    }
}

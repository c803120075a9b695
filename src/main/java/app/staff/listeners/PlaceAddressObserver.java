/*
 * Fills the address part of the staff profile form from a place lookup result. For a PlaceAddress
 * it works out the street text, moves the keyboard and focus to an input field, and then writes
 * city, country, province and postal code from the geocoded Address into the view model's LiveData
 * fields. Each of those fields becomes null when the Address, or that part of it, is missing. An
 * Error result is passed to Analytics.showPlaceError, and any other result type is ignored.
 */
package app.staff.listeners;

import android.location.Address;
import android.text.SpannableString;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import field.service.schedule.management.software.models.PlaceResponse;
import field.service.schedule.management.software.staff.ui.StaffProfileCreateActivity;

import app.ui.binding.StaffProfileCreateActivityBinding;

import app.extensions.Analytics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceAddressObserver implements Observer {
    public final StaffProfileCreateActivity activity;

    public PlaceAddressObserver(StaffProfileCreateActivity staffProfileCreateActivity) {
        this.activity = staffProfileCreateActivity;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        String str;
        String str3;
        String str4;
        String str5;
        String obj2;
        SpannableString primaryText;
        PlaceResponse placeResponse = (PlaceResponse) obj;
        StaffProfileCreateActivity staffProfileCreateActivity = this.activity;
        StaffProfileCreateActivity.Companion companion = StaffProfileCreateActivity.Companion;
        Intrinsics.checkNotNullParameter(staffProfileCreateActivity, "this$0");
        if (placeResponse instanceof PlaceResponse.PlaceAddress) {
            String str6 = "";
            AutocompletePrediction autocompletePrediction = ((PlaceResponse.PlaceAddress) placeResponse).getAutocompletePrediction();
            if (autocompletePrediction != null) {
                Address mAddressBean = ((PlaceResponse.PlaceAddress) placeResponse).getMAddressBean();
                if ((mAddressBean == null ? -1 : mAddressBean.getMaxAddressLineIndex()) >= 0) {
                    Address mAddressBean2 = ((PlaceResponse.PlaceAddress) placeResponse).getMAddressBean();
                    if (!(mAddressBean2 == null || (str4 = mAddressBean2.getAddressLine(0)) == null)) {
                        // For example, "12 High St, Leeds, UK" gives "12 High St". A line with no
                        // comma gives "", not the whole line, because "" is the value for a
                        // missing delimiter.
                        str6 = StringsKt.substringBefore(str4, ",", "");
                    }
                }
            }
            MutableLiveData<String> statusText = staffProfileCreateActivity.getStaffViewModel().getAddressLiveData();
            AutocompletePrediction autocompletePrediction2 = ((PlaceResponse.PlaceAddress) placeResponse).getAutocompletePrediction();
            // Passing null requests the primary text without any character styling. When that text
            // is present, it replaces the comma-split line.
            if (!(autocompletePrediction2 == null || (primaryText = autocompletePrediction2.getPrimaryText(null)) == null || (obj2 = primaryText.toString()) == null)) {
                str6 = obj2;
            }
            // With no prediction the address becomes "". With a prediction, its primary text is
            // used, and the split address line is used only when that text is null.
            statusText.setValue(str6);
            StaffProfileCreateActivityBinding staffProfileCreateActivityBinding = staffProfileCreateActivity.binding;
            if (staffProfileCreateActivityBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The binding is checked again before each access. The keyboard is shown for
            // lastNameInput, and then that field is given focus.
            AppCompatEditText appCompatEditText = staffProfileCreateActivityBinding.lastNameInput;
            Intrinsics.checkNotNullExpressionValue(appCompatEditText, "binding.etCity");
            Analytics.showKeyboard(appCompatEditText);
            StaffProfileCreateActivityBinding staffProfileCreateActivityBinding2 = staffProfileCreateActivity.binding;
            if (staffProfileCreateActivityBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            staffProfileCreateActivityBinding2.lastNameInput.requestFocus();
            MutableLiveData<String> email = staffProfileCreateActivity.getStaffViewModel().getCityLiveData();
            Address mAddressBean3 = ((PlaceResponse.PlaceAddress) placeResponse).getMAddressBean();
            if (mAddressBean3 == null) {
                str = null;
            } else {
                str = mAddressBean3.getLocality();
            }
            // When locality is null, the city falls back to the sub-admin area, so an address with
            // only a district-level area still fills the city.
            if (str == null) {
                Address mAddressBean4 = ((PlaceResponse.PlaceAddress) placeResponse).getMAddressBean();
                if (mAddressBean4 == null) {
                    str = null;
                } else {
                    str = mAddressBean4.getSubAdminArea();
                }
            }
            // Setting null clears any earlier value instead of keeping it, and the same holds for
            // the country, province and postal code below.
            email.setValue(str);
            MutableLiveData<String> phone = staffProfileCreateActivity.getStaffViewModel().getCountryLiveData();
            Address mAddressBean5 = ((PlaceResponse.PlaceAddress) placeResponse).getMAddressBean();
            if (mAddressBean5 == null) {
                str3 = null;
            } else {
                str3 = mAddressBean5.getCountryName();
            }
            phone.setValue(str3);
            MutableLiveData<String> username = staffProfileCreateActivity.getStaffViewModel().getProvinceLiveData();
            Address mAddressBean6 = ((PlaceResponse.PlaceAddress) placeResponse).getMAddressBean();
            if (mAddressBean6 == null) {
                str4 = null;
            } else {
                str4 = mAddressBean6.getAdminArea();
            }
            username.setValue(str4);
            MutableLiveData<String> title = staffProfileCreateActivity.getStaffViewModel().getZipcodeLiveData();
            Address mAddressBean7 = ((PlaceResponse.PlaceAddress) placeResponse).getMAddressBean();
            if (mAddressBean7 == null) {
                str5 = null;
            } else {
                str5 = mAddressBean7.getPostalCode();
            }
            title.setValue(str5);
        } else if (placeResponse instanceof PlaceResponse.Error) {
            // Error results only trigger the error display; none of the form fields are changed.
            Intrinsics.checkNotNullExpressionValue(placeResponse, "placeResponse");
            Analytics.showPlaceError((PlaceResponse.Error) placeResponse);
        }
    }
}

/*
 * Copies the country chosen in the setup screen's picker into two view model LiveData fields
 * whenever the selection changes. The dial code with a leading plus goes to getStatus(), and the
 * country name code goes to getProfileTwo().
 */
package app.dashboard.listeners;

import com.hbb20.CountryCodePicker;

import androidx.lifecycle.MutableLiveData;

import app.ui.binding.SetupAccountBinding;

import field.service.schedule.management.software.dashboard.ui.SetupAccountActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CountryPickerListener implements CountryCodePicker.OnCountryChangeListener {
    public final SetupAccountActivity activity;

    @Override
    public final void onCountrySelected() {
        SetupAccountActivity activityObj = this.activity;
        SetupAccountActivity.Companion companion = SetupAccountActivity.Companion;
        Intrinsics.checkNotNullParameter(activityObj, "this$0");
        // getStatus() is cast to a raw MutableLiveData so that a String can be set on it.
        MutableLiveData countryCode = (MutableLiveData) activityObj.getViewModel().getStatus();
        SetupAccountBinding binding = activityObj.binding;
        // If the activity has not inflated binding yet, UninitializedPropertyAccessException is
        // thrown before either value is written.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // For example, choosing the United Kingdom sets "+44" here and "GB" below.
        countryCode.setValue(binding.countryPicker.getSelectedCountryCodeWithPlus());
        MutableLiveData<String> countryNameCode = activityObj.getViewModel().getProfileTwo();
        SetupAccountBinding binding2 = activityObj.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        countryNameCode.setValue(binding2.countryPicker.getSelectedCountryNameCode());
    }

    public CountryPickerListener(SetupAccountActivity activity) {
        this.activity = activity;
    }
}

/*
 * Copies the country chosen in the sign-up form's country picker into the activity's view model.
 * It stores the dialling code with its plus sign and the country's name code as two separate
 * LiveData values, code first, reading the picker through the activity's binding on every
 * selection.
 */
package app.signup.callbacks;

import com.hbb20.CountryCodePicker;

import field.service.schedule.management.software.signup.ui.RegistrationActivity;

import app.ui.binding.RegistrationBinding;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class CountryCodeSelectionListener implements CountryCodePicker.OnCountryChangeListener {
    public final RegistrationActivity activity;

    public CountryCodeSelectionListener(RegistrationActivity registrationActivity) {
        this.activity = registrationActivity;
    }

    @Override // com.hbb20.CountryCodePicker.OnCountryChangeListener
    public final void onCountrySelected() {
        RegistrationActivity registrationActivity = this.activity;
        RegistrationActivity.Companion companion = RegistrationActivity.Companion;
        Intrinsics.checkNotNullParameter(registrationActivity, "this$0");
        MutableLiveData countryCode = registrationActivity.getViewModel().getCountryCodeData();
        RegistrationBinding registrationBinding = registrationActivity.binding;
        // If the binding has not been set yet, this throws UninitializedPropertyAccessException,
        // so the picker must not report a selection before the layout is bound.
        if (registrationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // For example "+91" for India, then "IN" below. setValue notifies active observers at
        // once, so observers of the code still see the previous name code.
        countryCode.setValue(registrationBinding.countryPicker.getSelectedCountryCodeWithPlus());
        MutableLiveData<String> countryNameCode = registrationActivity.getViewModel().getCountryNameCode();
        RegistrationBinding registrationBinding2 = registrationActivity.binding;
        if (registrationBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        countryNameCode.setValue(registrationBinding2.countryPicker.getSelectedCountryNameCode());
    }
}

/*
 * Copies the country chosen in the picker into the form data held by the view model. It stores
 * both the dialing code with a leading plus and the country name code. The form bean is read fresh
 * for each field. When the view model has no bean yet, both updates are skipped without error.
 */
package app.signup.callbacks;

import com.hbb20.CountryCodePicker;

import app.model.EditProfileBean;
import app.ui.binding.BusinessProfileUpdateBinding;
import field.service.schedule.management.software.signup.ui.BusinessProfileUpdateActivity;
import kotlin.jvm.internal.Intrinsics;

// On BusinessProfileUpdate activity
public final class CountryPickerListener implements CountryCodePicker.OnCountryChangeListener {
    public final BusinessProfileUpdateActivity activity;

    public CountryPickerListener(BusinessProfileUpdateActivity businessProfileUpdateActivity) {
        this.activity = businessProfileUpdateActivity;
    }

    @Override
    public final void onCountrySelected() {
        BusinessProfileUpdateActivity businessProfileUpdateActivity = this.activity;
        Intrinsics.checkNotNullParameter(businessProfileUpdateActivity, "this$0");
        // getValue returns the current LiveData value; its fields are changed in place, so
        // observers of the form data are not notified.
        EditProfileBean value = businessProfileUpdateActivity.getViewModel().getPropertyFormData().getValue();
        if (value != null) {
            BusinessProfileUpdateBinding businessProfileUpdateBinding = businessProfileUpdateActivity.binding;
            if (businessProfileUpdateBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Example: choosing India yields +91 here and IN for the name code below.
            String selectedCountryCodeWithPlus = businessProfileUpdateBinding.countryPicker.getSelectedCountryCodeWithPlus();
            Intrinsics.checkNotNullExpressionValue(selectedCountryCodeWithPlus, "binding.cppAlternatePhon…lectedCountryCodeWithPlus");
            value.setAlterNumberPhoneCode(selectedCountryCodeWithPlus);
        }
        EditProfileBean value2 = businessProfileUpdateActivity.getViewModel().getPropertyFormData().getValue();
        if (value2 != null) {
            BusinessProfileUpdateBinding businessProfileUpdateBinding2 = businessProfileUpdateActivity.binding;
            if (businessProfileUpdateBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String selectedCountryNameCode = businessProfileUpdateBinding2.countryPicker.getSelectedCountryNameCode();
            Intrinsics.checkNotNullExpressionValue(selectedCountryNameCode, "binding.countryPicker.selectedCountryNameCode");
            value2.setAlterNumberPhoneCountryCode(selectedCountryNameCode);
        }
    }
}

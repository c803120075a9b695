/*
 * Keeps the profile-setup bean's phone fields in step with the country picker. Each time the user
 * picks a country, the dial code with its plus sign and the country name code are copied into the
 * bean held by the view model.
 */
package app.signup.callbacks;

import com.hbb20.CountryCodePicker;

import field.service.schedule.management.software.signup.ui.BusinessProfileSetupActivity;

import app.settings.model.ProfileSetupBean;
import app.ui.binding.BusinessProfileSetupBinding;

public final class BusinessProfileSetupCountryPickerListener implements CountryCodePicker.OnCountryChangeListener {
    public final BusinessProfileSetupActivity activity;

    public BusinessProfileSetupCountryPickerListener(BusinessProfileSetupActivity businessProfileSetupActivity) {
        this.activity = businessProfileSetupActivity;
    }

    @Override
    public final void onCountrySelected() {
        BusinessProfileSetupActivity businessProfileSetupActivity = this.activity;
        BusinessProfileSetupActivity.Companion companion = BusinessProfileSetupActivity.Companion;
        // The bean is changed in place and no new value is set on the LiveData, so its observers
        // are not told about the new phone code. If the LiveData holds null, nothing is written.
        ProfileSetupBean profileSetupBean = (ProfileSetupBean) businessProfileSetupActivity.getViewModel().getProfileData().getValue();
        if (profileSetupBean != null) {
            BusinessProfileSetupBinding businessProfileSetupBinding = businessProfileSetupActivity.binding;
            // The hbb20 picker returns the dial code with a leading plus, for example "+91", while
            // the name code on the next read is the two-letter region such as "IN".
            String selectedCountryCodeWithPlus = businessProfileSetupBinding.cppPhone.getSelectedCountryCodeWithPlus();
            profileSetupBean.phoneCode = selectedCountryCodeWithPlus;
        }
        // The LiveData is read a second time, so a null value here skips only the country-name
        // write.
        ProfileSetupBean profileSetupBean2 = (ProfileSetupBean) businessProfileSetupActivity.getViewModel().getProfileData().getValue();
        if (profileSetupBean2 != null) {
            BusinessProfileSetupBinding businessProfileSetupBinding2 = businessProfileSetupActivity.binding;
            String selectedCountryNameCode = businessProfileSetupBinding2.cppPhone.getSelectedCountryNameCode();
            profileSetupBean2.phoneCountryCode = selectedCountryNameCode;
        }
    }
}

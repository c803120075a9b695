/*
 * Keeps the edit-profile bean's phone fields in step with the country picker on the business
 * profile update screen. On each country change, the picker's dial code with plus sign and its
 * country name code are written into the form bean through its setters.
 */
package app.signup.callbacks;

import com.hbb20.CountryCodePicker;

import field.service.schedule.management.software.signup.ui.BusinessProfileUpdateActivity;

import app.model.EditProfileBean;
import app.ui.binding.BusinessProfileUpdateBinding;

public final class BusinessProfileUpdateCountryPickerListener implements CountryCodePicker.OnCountryChangeListener {
    public final BusinessProfileUpdateActivity activity;

    public BusinessProfileUpdateCountryPickerListener(BusinessProfileUpdateActivity businessProfileUpdateActivity) {
        this.activity = businessProfileUpdateActivity;
    }

    @Override
    public final void onCountrySelected() {
        BusinessProfileUpdateActivity businessProfileUpdateActivity = this.activity;
        // The bean is changed in place and no new value is set on the LiveData, so form observers
        // are not notified. A null form value skips the write.
        EditProfileBean editProfileBean = (EditProfileBean) businessProfileUpdateActivity.getViewModel().getPropertyFormData().getValue();
        if (editProfileBean != null) {
            BusinessProfileUpdateBinding businessProfileUpdateBinding = businessProfileUpdateActivity.binding;
            // The picker gives the dial code with a leading plus, such as "+44", and the name code
            // read below is a region code such as "GB".
            String selectedCountryCodeWithPlus = businessProfileUpdateBinding.phoneCountryPicker.getSelectedCountryCodeWithPlus();
            editProfileBean.setPhoneCode(selectedCountryCodeWithPlus);
        }
        // The LiveData is read again, so the second write depends only on this second read being
        // non-null.
        EditProfileBean editProfileBean2 = (EditProfileBean) businessProfileUpdateActivity.getViewModel().getPropertyFormData().getValue();
        if (editProfileBean2 != null) {
            BusinessProfileUpdateBinding businessProfileUpdateBinding2 = businessProfileUpdateActivity.binding;
            String selectedCountryNameCode = businessProfileUpdateBinding2.phoneCountryPicker.getSelectedCountryNameCode();
            editProfileBean2.setPhoneCountryCode(selectedCountryNameCode);
        }
    }
}

/*
 * When the user picks a country in the phone country picker, copies that choice into the business
 * profile currently held by the view model. Two fields are written: the dialing code with a
 * leading plus, such as +44, through setPhoneCode, and the country name code, such as GB, through
 * setPhoneCountryCode. Both writes change the held object in place and post no new LiveData value,
 * so observers of the profile are not notified by this listener.
 */
package app.settings.listeners;

import com.hbb20.CountryCodePicker;

import app.model.EditProfileBean;
import app.ui.binding.EditBusinessProfileBinding;
import field.service.schedule.management.software.settings.ui.EditBusinessProfileActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Listener for country picker changes in EditBusinessProfileActivity.
 * Handles phone country code changes.
 */
public final class EditBusinessProfileCountryListener implements CountryCodePicker.OnCountryChangeListener {
    public final EditBusinessProfileActivity activity;

    public EditBusinessProfileCountryListener(EditBusinessProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCountrySelected() {
        EditBusinessProfileBinding binding;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // If the view model holds no profile yet, the selection is not stored anywhere; only the
        // picker shows it.
        EditProfileBean editProfileBean = activity.getViewModel().getBusinessProfile().getValue();
        if (editProfileBean != null) {
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String selectedCountryCodeWithPlus = binding.phoneCountryPicker.getSelectedCountryCodeWithPlus();
            Intrinsics.checkNotNullExpressionValue(selectedCountryCodeWithPlus, "binding.cppPhone.selectedCountryCodeWithPlus");
            editProfileBean.setPhoneCode(selectedCountryCodeWithPlus);
        }
        // The profile is read again for the second field, so each write goes to whatever object
        // the LiveData holds at that moment; with no replacement in between, both reads return the
        // same object.
        EditProfileBean editProfileBean2 = activity.getViewModel().getBusinessProfile().getValue();
        if (editProfileBean2 != null) {
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String selectedCountryNameCode = binding.phoneCountryPicker.getSelectedCountryNameCode();
            Intrinsics.checkNotNullExpressionValue(selectedCountryNameCode, "binding.cppPhone.selectedCountryNameCode");
            editProfileBean2.setPhoneCountryCode(selectedCountryNameCode);
        }
    }
}

/*
 * Keeps the alternate phone's country in the profile being set up in step with its country picker.
 * When the user picks a country, the picker's dialing code and country name code are copied onto
 * the activity's current ProfileSetupBean. The bean is changed in place and never posted again, so
 * this listener does not notify LiveData observers of the profile. The new values show up only
 * when something later reads the bean.
 */
package app.signup.callbacks;

import app.settings.model.ProfileSetupBean;
import app.ui.binding.BusinessProfileSetupBinding;

import com.hbb20.CountryCodePicker;

import field.service.schedule.management.software.signup.ui.BusinessProfileSetupActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BusinessCountryChangeListener implements CountryCodePicker.OnCountryChangeListener {
    public final BusinessProfileSetupActivity activity;

    public BusinessCountryChangeListener(BusinessProfileSetupActivity businessProfileSetupActivity) {
        this.activity = businessProfileSetupActivity;
    }

    @Override // com.hbb20.CountryCodePicker.OnCountryChangeListener
    public final void onCountrySelected() {
        BusinessProfileSetupActivity this$0 = this.activity;
        BusinessProfileSetupActivity.Companion companion = BusinessProfileSetupActivity.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Reads the current bean. If the profile LiveData holds no value yet, both fields are
        // skipped and the selection is not stored anywhere.
        ProfileSetupBean value = (ProfileSetupBean) this$0.getViewModel().getProfileData().getValue();
        if (value != null) {
            BusinessProfileSetupBinding businessProfileSetupBinding = this$0.binding;
            if (businessProfileSetupBinding != null) {
                // The dialing code includes the leading plus, e.g. "+44" for the United Kingdom,
                // and is stored in alterNumberPhoneCode.
                String selectedCountryCodeWithPlus = businessProfileSetupBinding.cppAlternatePhone.getSelectedCountryCodeWithPlus();
                Intrinsics.checkNotNullExpressionValue(selectedCountryCodeWithPlus, "binding.cppAlternatePhon\u2026lectedCountryCodeWithPlus");
                Intrinsics.checkNotNullParameter(selectedCountryCodeWithPlus, "<set-?>");
                value.alterNumberPhoneCode = selectedCountryCodeWithPlus;
            } else {
                // The binding is a late-initialised property. Reaching this point before the
                // activity set it throws UninitializedPropertyAccessException instead of silently
                // skipping the update.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        ProfileSetupBean value2 = (ProfileSetupBean) this$0.getViewModel().getProfileData().getValue();
        if (value2 != null) {
            BusinessProfileSetupBinding businessProfileSetupBinding2 = this$0.binding;
            if (businessProfileSetupBinding2 != null) {
                // The two-letter name code of the same selection, e.g. "GB", is kept in
                // alterNumberCountryCode next to the dialing code stored above.
                String selectedCountryNameCode = businessProfileSetupBinding2.cppAlternatePhone.getSelectedCountryNameCode();
                Intrinsics.checkNotNullExpressionValue(selectedCountryNameCode, "binding.cppAlternatePhone.selectedCountryNameCode");
                Intrinsics.checkNotNullParameter(selectedCountryNameCode, "<set-?>");
                value2.alterNumberCountryCode = selectedCountryNameCode;
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}

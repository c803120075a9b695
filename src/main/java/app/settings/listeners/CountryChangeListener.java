/*
 * Keeps the business profile's alternate phone country in step with the country picker. On each
 * selection it writes the picker's dial code and its region name code into the EditProfileBean
 * held by the view model's business profile LiveData.
 */
package app.settings.listeners;

import com.hbb20.CountryCodePicker;

import field.service.schedule.management.software.settings.ui.EditBusinessProfileActivity;

import app.model.EditProfileBean;
import app.ui.binding.EditBusinessProfileBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CountryChangeListener implements CountryCodePicker.OnCountryChangeListener {
	public final EditBusinessProfileActivity editProfileActivity;

	public CountryChangeListener(EditBusinessProfileActivity editBusinessProfileActivity) {
		this.editProfileActivity = editBusinessProfileActivity;
	}

	@Override
	public final void onCountrySelected() {
		EditBusinessProfileActivity this$0 = this.editProfileActivity;
		Intrinsics.checkNotNullParameter(this$0, "this$0");
		EditProfileBean profileBean = (EditProfileBean) this$0.getViewModel().getBusinessProfile().getValue();
		// If the view model has no profile yet, the selection is not recorded anywhere.
		if (profileBean != null) {
			EditBusinessProfileBinding editBusinessProfileBinding = this$0.binding;
			// When binding is unset, the helper throws UninitializedPropertyAccessException.
			if (editBusinessProfileBinding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			// The dial code includes its plus sign, such as "+91". The name code read below is the
			// region code, such as "IN".
			String selectedCountryCodeWithPlus = editBusinessProfileBinding.countryPicker.getSelectedCountryCodeWithPlus();
			Intrinsics.checkNotNullExpressionValue(selectedCountryCodeWithPlus, "binding.cppAlternatePhon\u2026lectedCountryCodeWithPlus");
			profileBean.setAlterNumberPhoneCode(selectedCountryCodeWithPlus);
		}
		// The profile is read again rather than reused, so each write goes to whichever bean the
		// LiveData holds at that moment.
		EditProfileBean profileBean2 = (EditProfileBean) this$0.getViewModel().getBusinessProfile().getValue();
		if (profileBean2 != null) {
			EditBusinessProfileBinding editBusinessProfileBinding2 = this$0.binding;
			if (editBusinessProfileBinding2 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			String selectedCountryNameCode = editBusinessProfileBinding2.countryPicker.getSelectedCountryNameCode();
			Intrinsics.checkNotNullExpressionValue(selectedCountryNameCode, "binding.cppAlternatePhone.selectedCountryNameCode");
			profileBean2.setAlterNumberPhoneCountryCode(selectedCountryNameCode);
		}
	}
}

/*
 * Responds to a country change in the alternate-phone picker on the branch form. It copies two
 * values from the picker into the branch view model: the dialling code with its plus sign, and the
 * country name code. Each value is read from the activity's binding at the moment of selection.
 * That binding must already be assigned, or the listener throws instead of updating anything.
 */
package app.settings.listeners;

import com.hbb20.CountryCodePicker;

import app.settings.viewmodel.CreateNewBranchViewModel;
import app.ui.binding.CreateNewBranchBinding;
import field.service.schedule.management.software.settings.ui.CreateNewBranchActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AlternatePhoneCountryChangeListener implements CountryCodePicker.OnCountryChangeListener {
    public final CreateNewBranchActivity activity;

    public AlternatePhoneCountryChangeListener(CreateNewBranchActivity createNewBranchActivity) {
        this.activity = createNewBranchActivity;
    }

    @Override // com.hbb20.CountryCodePicker.OnCountryChangeListener
    public final void onCountrySelected() {
        CreateNewBranchActivity createNewBranchActivity = this.activity;
        Intrinsics.checkNotNullParameter(createNewBranchActivity, "this$0");
        // The code with its plus sign, for example "+44" for the United Kingdom, is passed to
        // setSecondaryNumber.
        CreateNewBranchViewModel viewModel = createNewBranchActivity.getViewModel();
        CreateNewBranchBinding createNewBranchBinding = createNewBranchActivity.binding;
        if (createNewBranchBinding != null) {
            String selectedCountryCodeWithPlus = createNewBranchBinding.cppAlternatePhone.getSelectedCountryCodeWithPlus();
            Intrinsics.checkNotNullExpressionValue(selectedCountryCodeWithPlus, "binding.cppAlternatePhon\u2026lectedCountryCodeWithPlus");
            viewModel.setSecondaryNumber(selectedCountryCodeWithPlus);
            CreateNewBranchViewModel viewModel2 = createNewBranchActivity.getViewModel();
            CreateNewBranchBinding createNewBranchBinding2 = createNewBranchActivity.binding;
            if (createNewBranchBinding2 != null) {
                // The binding is looked up again instead of being reused. A null at either lookup
                // ends in the same uninitialized-property error. The picker's two-letter name code
                // is stored through setCountryCode.
                String selectedCountryNameCode = createNewBranchBinding2.cppAlternatePhone.getSelectedCountryNameCode();
                Intrinsics.checkNotNullExpressionValue(selectedCountryNameCode, "binding.cppAlternatePhone.selectedCountryNameCode");
                viewModel2.setCountryCode(selectedCountryNameCode);
                return;
            }
            // throwUninitializedPropertyAccessException always throws, so the following throw null
            // is never reached and only closes the branch for Java's flow rules.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}

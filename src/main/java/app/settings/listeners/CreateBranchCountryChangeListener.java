/*
 * Responds to a country change in the main phone picker on the branch form. The dialling code with
 * its plus sign goes to setPhoneNumber, and the country name code goes to setStateCode. The flow
 * matches the alternate-phone listener, but it reads cppPhone and uses different setters. The
 * activity's binding must be assigned before the picker fires, or the listener throws.
 */
package app.settings.listeners;

import com.hbb20.CountryCodePicker;

import app.settings.viewmodel.CreateNewBranchViewModel;
import app.ui.binding.CreateNewBranchBinding;
import field.service.schedule.management.software.settings.ui.CreateNewBranchActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CreateBranchCountryChangeListener implements CountryCodePicker.OnCountryChangeListener {
    public final CreateNewBranchActivity activity;

    public CreateBranchCountryChangeListener(CreateNewBranchActivity createNewBranchActivity) {
        this.activity = createNewBranchActivity;
    }

    @Override // com.hbb20.CountryCodePicker.OnCountryChangeListener
    public final void onCountrySelected() {
        CreateNewBranchActivity createNewBranchActivity = this.activity;
        Intrinsics.checkNotNullParameter(createNewBranchActivity, "this$0");
        CreateNewBranchViewModel viewModel = createNewBranchActivity.getViewModel();
        CreateNewBranchBinding createNewBranchBinding = createNewBranchActivity.binding;
        if (createNewBranchBinding != null) {
            String selectedCountryCodeWithPlus = createNewBranchBinding.cppPhone.getSelectedCountryCodeWithPlus();
            Intrinsics.checkNotNullExpressionValue(selectedCountryCodeWithPlus, "binding.cppPhone.selectedCountryCodeWithPlus");
            // Example: choosing India passes "+91" to setPhoneNumber.
            viewModel.setPhoneNumber(selectedCountryCodeWithPlus);
            CreateNewBranchViewModel viewModel2 = createNewBranchActivity.getViewModel();
            CreateNewBranchBinding createNewBranchBinding2 = createNewBranchActivity.binding;
            if (createNewBranchBinding2 != null) {
                // The binding is read a second time. A null here throws even though the first read
                // succeeded.
                String selectedCountryNameCode = createNewBranchBinding2.cppPhone.getSelectedCountryNameCode();
                Intrinsics.checkNotNullExpressionValue(selectedCountryNameCode, "binding.cppPhone.selectedCountryNameCode");
                // In this listener the name code is stored as the state code, whereas the
                // alternate-phone listener stores it as the country code.
                viewModel2.setStateCode(selectedCountryNameCode);
                return;
            }
            // The throw after this call is never reached, because the call itself always throws.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}

/*
 * Keeps the branch-head view model in step with the phone country picker. Whenever the user
 * selects a country, it reads the picker's dial code with a leading plus and its country name
 * code. It stores these in the view model's name and email fields respectively. Both values are
 * read fresh from the binding on each selection, so the fields follow the last choice.
 */
package app.settings.listeners;

import com.hbb20.CountryCodePicker;

import field.service.schedule.management.software.settings.ui.AssignBranchHeadActivity;

import app.category.callbacks.BranchHeadViewModel;
import app.ui.binding.AssignBranchHeadBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CountryCodeChangeListener implements CountryCodePicker.OnCountryChangeListener {

    public final AssignBranchHeadActivity activity;

    public CountryCodeChangeListener(AssignBranchHeadActivity assignBranchHeadActivity) {
        this.activity = assignBranchHeadActivity;
    }

    @Override
    public final void onCountrySelected() {
        AssignBranchHeadActivity assignBranchHeadActivity = this.activity;
        Intrinsics.checkNotNullParameter(assignBranchHeadActivity, "this$0");
        BranchHeadViewModel viewModel = assignBranchHeadActivity.getViewModel();
        AssignBranchHeadBinding binding = assignBranchHeadActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The dial code keeps its plus sign, e.g. "+44" rather than "44".
        String selectedCountryCodeWithPlus = binding.cppPhone.getSelectedCountryCodeWithPlus();
        Intrinsics.checkNotNullExpressionValue(selectedCountryCodeWithPlus, "binding.cppPhone.selectedCountryCodeWithPlus");
        viewModel.name = selectedCountryCodeWithPlus;
        BranchHeadViewModel viewModel2 = assignBranchHeadActivity.getViewModel();
        AssignBranchHeadBinding binding2 = assignBranchHeadActivity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The name code is the picker's short country identifier, e.g. "GB".
        String selectedCountryNameCode = binding2.cppPhone.getSelectedCountryNameCode();
        Intrinsics.checkNotNullExpressionValue(selectedCountryNameCode, "binding.cppPhone.selectedCountryNameCode");
        viewModel2.email = selectedCountryNameCode;
    }
}

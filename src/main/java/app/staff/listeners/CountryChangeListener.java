/*
 * When the user picks a country in the phone country picker, stores two values from it in the
 * staff view model: the dialing code with a plus sign in searchText and the country name code in
 * filterText. Both values are read through the activity's binding. If the binding is null at
 * either read, an uninitialized-property exception is thrown and filterText is not set.
 */
package app.staff.listeners;

import com.hbb20.CountryCodePicker;

import field.service.schedule.management.software.staff.ui.StaffProfileCreateActivity;

import app.staff.viewmodel.StaffProfileCreateViewModel;
import app.ui.binding.StaffProfileCreateActivityBinding;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class CountryChangeListener implements CountryCodePicker.OnCountryChangeListener {
    public final StaffProfileCreateActivity activity;

    public CountryChangeListener(StaffProfileCreateActivity staffProfileCreateActivity) {
        this.activity = staffProfileCreateActivity;
    }

    @Override // com.hbb20.CountryCodePicker.OnCountryChangeListener
    public final void onCountrySelected() {
        StaffProfileCreateActivity staffProfileCreateActivity = this.activity;
        StaffProfileCreateActivity.Companion companion = StaffProfileCreateActivity.Companion;
        Intrinsics.checkNotNullParameter(staffProfileCreateActivity, "this$0");
        StaffProfileCreateViewModel staffViewModel = staffProfileCreateActivity.getStaffViewModel();
        StaffProfileCreateActivityBinding staffProfileCreateActivityBinding = staffProfileCreateActivity.binding;
        if (staffProfileCreateActivityBinding != null) {
            // For example, picking the United Kingdom gives "+44" here.
            staffViewModel.searchText = staffProfileCreateActivityBinding.countryPicker.getSelectedCountryCodeWithPlus();
            StaffProfileCreateViewModel staffViewModel2 = staffProfileCreateActivity.getStaffViewModel();
            StaffProfileCreateActivityBinding staffProfileCreateActivityBinding2 = staffProfileCreateActivity.binding;
            if (staffProfileCreateActivityBinding2 != null) {
                // The name code is the two-letter country code, such as "GB". It is checked for
                // null because it is assigned to the non-null filterText property.
                String selectedCountryNameCode = staffProfileCreateActivityBinding2.countryPicker.getSelectedCountryNameCode();
                Intrinsics.checkNotNullExpressionValue(selectedCountryNameCode, "binding.cppPhone.selectedCountryNameCode");
                Objects.requireNonNull(staffViewModel2);
                Intrinsics.checkNotNullParameter(selectedCountryNameCode, "<set-?>");
                staffViewModel2.filterText = selectedCountryNameCode;
                // Returning here skips the throw below, which is reached only when the binding was
                // null at one of the two reads.
                return;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}

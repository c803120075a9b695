/*
 * Pushes a country picker selection into the user profile view model as two LiveData values: the
 * dialing code with a leading plus, such as +1, and the country name code, such as US. The picker
 * is read from the binding passed in, not from the activity.
 */
package app.settings.listeners;

import com.hbb20.CountryCodePicker;

import field.service.schedule.management.software.settings.ui.UserProfileDetailsActivity;

import app.ui.binding.CountryCodeBinding;
import kotlin.jvm.internal.Intrinsics;

public final class UserProfileCountryListener implements CountryCodePicker.OnCountryChangeListener {
    public final UserProfileDetailsActivity activity;
    /**
     * Binding holding the countryCodePicker whose selection is read each time a country is chosen.
     */
    public final CountryCodeBinding binding;

    public UserProfileCountryListener(UserProfileDetailsActivity activity, CountryCodeBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onCountrySelected() {
        UserProfileDetailsActivity userProfileDetailsActivity = activity;
        CountryCodeBinding countryCodeBinding = binding;
        UserProfileDetailsActivity.Companion companion = UserProfileDetailsActivity.Companion;
        Intrinsics.checkNotNullParameter(userProfileDetailsActivity, "this$0");
        // setValue must run on the main thread and notifies active observers right away; because
        // the code is set first, an observer of the code sees the old name code at that moment.
        userProfileDetailsActivity.getViewModel().getCountryCodeLiveData().setValue(countryCodeBinding.countryCodePicker.getSelectedCountryCodeWithPlus());
        userProfileDetailsActivity.getViewModel().getCountryNameCodeLiveData().setValue(countryCodeBinding.countryCodePicker.getSelectedCountryNameCode());
    }
}

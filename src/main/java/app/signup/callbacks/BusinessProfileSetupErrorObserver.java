/*
 * Turns a validation message from the profile-setup view model into user feedback. It receives a
 * string resource id, shows that text in a snackbar on the binding's root view, and then moves
 * focus to the input field the message refers to. The value -1 means there is nothing to show.
 */
package app.signup.callbacks;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.signup.ui.BusinessProfileSetupActivity;

import app.ui.binding.BusinessProfileSetupBinding;
import app.util2.AppUtils;

/**
 * Receives Integer resource ids from a LiveData, so each id must name a string resource for
 * getString to resolve.
 */
public final class BusinessProfileSetupErrorObserver implements Observer {
    public final BusinessProfileSetupActivity activity;

    @Override
    public final void onChanged(Object obj) {
        BusinessProfileSetupActivity businessProfileSetupActivity = this.activity;
        Integer message = (Integer) obj;
        BusinessProfileSetupActivity.Companion companion = BusinessProfileSetupActivity.Companion;
        // The value -1 acts as a "no error" marker. Any other id is shown. This marker lets the
        // LiveData be reset without a snackbar appearing.
        if (message == null || message.intValue() != -1) {
            AppUtils appUtils = AppUtils.INSTANCE;
            ViewDataBinding viewDataBinding = businessProfileSetupActivity.binding;
            View view = viewDataBinding.getRoot();
            // The Integer is a string resource id, which getString resolves into the text of the
            // snackbar.
            String string = businessProfileSetupActivity.getString(message.intValue());
            appUtils.showSnackbar(view, string);
            // Move the focus to the field the validation message refers to
            if (message.intValue() == R.string.msg_individual_name || message.intValue() == R.string.msg_valid_organization_name) {
                BusinessProfileSetupBinding businessProfileSetupBinding = businessProfileSetupActivity.binding;
                businessProfileSetupBinding.etName.requestFocus();
            } else if (message.intValue() == R.string.msg_street_address) {
                BusinessProfileSetupBinding businessProfileSetupBinding2 = businessProfileSetupActivity.binding;
                businessProfileSetupBinding2.llPropertyAddress.etStreet1.requestFocus();
            } else if (message.intValue() == R.string.msg_city) {
                BusinessProfileSetupBinding businessProfileSetupBinding3 = businessProfileSetupActivity.binding;
                businessProfileSetupBinding3.llPropertyAddress.etCity.requestFocus();
            } else if (message.intValue() == R.string.msg_state) {
                BusinessProfileSetupBinding businessProfileSetupBinding4 = businessProfileSetupActivity.binding;
                businessProfileSetupBinding4.llPropertyAddress.etState.requestFocus();
            } else if (message.intValue() == R.string.msg_country) {
                BusinessProfileSetupBinding businessProfileSetupBinding5 = businessProfileSetupActivity.binding;
                businessProfileSetupBinding5.llPropertyAddress.etCountry.requestFocus();
            } else if (message.intValue() == R.string.msg_invalid_address) {
                BusinessProfileSetupBinding businessProfileSetupBinding6 = businessProfileSetupActivity.binding;
                businessProfileSetupBinding6.llPropertyAddress.actvAddress.requestFocus();
            } else if (message.intValue() == R.string.msg_valid_phone) {
                BusinessProfileSetupBinding businessProfileSetupBinding7 = businessProfileSetupActivity.binding;
                businessProfileSetupBinding7.etPhone.requestFocus();
            } else if (message.intValue() == R.string.msg_valid_alternate_phone || message.intValue() == R.string.msg_alternate_phone_same) {
                BusinessProfileSetupBinding businessProfileSetupBinding8 = businessProfileSetupActivity.binding;
                businessProfileSetupBinding8.etAlternatePhone.requestFocus();
            } else if (message.intValue() == R.string.msg_valid_website) {
                BusinessProfileSetupBinding businessProfileSetupBinding9 = businessProfileSetupActivity.binding;
                businessProfileSetupBinding9.etWebsite.requestFocus();
            } else if (message.intValue() == R.string.msg_blank_email || message.intValue() == R.string.msg_valid_email) {
                BusinessProfileSetupBinding businessProfileSetupBinding10 = businessProfileSetupActivity.binding;
                businessProfileSetupBinding10.emailField.requestFocus();
            }
        }
    }

    public BusinessProfileSetupErrorObserver(BusinessProfileSetupActivity businessProfileSetupActivity) {
        this.activity = businessProfileSetupActivity;
    }
}

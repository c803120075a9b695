/*
 * Moves the caret of the binding's numeric phoneField to the end of its current text when run,
 * using only the binding passed at construction.
 */
package app.settings.listeners;

import android.text.Editable;

import field.service.schedule.management.software.settings.ui.UserProfileDetailsActivity;
import field.service.schedule.management.software.widgets.NumericEditText;

import app.ui.binding.CountryCodeBinding;

public final class UserProfileCursorRunnable implements Runnable {
    public final CountryCodeBinding binding;

    public UserProfileCursorRunnable(CountryCodeBinding binding) {
        this.binding = binding;
    }

    @Override
    public void run() {
        CountryCodeBinding countryCodeBinding = binding;
        UserProfileDetailsActivity.Companion companion = UserProfileDetailsActivity.Companion;
        NumericEditText numericEditText = countryCodeBinding.phoneField;
        Editable text = numericEditText.getText();
        // A null Editable gives position 0; the text "5551234" puts the caret at 7, after the last
        // digit.
        numericEditText.setSelection(text == null ? 0 : text.length());
    }
}

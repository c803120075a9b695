package app.settings.listeners;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import app.util2.AppUtils;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.EditBusinessProfileActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observes validation messages of the business profile form and moves focus to the matching field.
 */
public final class EditProfileMessageObserver implements Observer {
    public final EditBusinessProfileActivity activity;

    /**
     * @param activity the activity whose form shows the message
     */
    public EditProfileMessageObserver(EditBusinessProfileActivity activity) {
        this.activity = activity;
    }

    /**
     * Handles changes to the observed [Integer] LiveData.
     * Shows the message and moves the focus to the field it refers to.
     *
     * @param it The string resource ID of a message, or -1 when there is nothing to show.
     */
    @Override
    public final void onChanged(Object it) {
        EditBusinessProfileActivity this_ = this.activity;
        Integer it_ = (Integer) it;

        // -1 means there is nothing to show, so no snackbar is raised and focus is left alone.
        if (it_ != null && Intrinsics.areEqual(it_, -1)) {
            return;
        }


        // The loading state is set to true before the message is shown.
        this_.getViewModel().getSaveEnabled().setValue(true);
        AppUtils appUtils = AppUtils.INSTANCE;
        View root = this_.binding.getRoot();
        // A null value reaches here as well as a real resource ID, since only -1 returns early.
        String string = this_.getString(it_);
        appUtils.showSnackbar(root, string);

        // Messages are matched by resource ID to the field that receives focus; the field names do
        // not always match the message names, so the mapping below is the rule to keep.
        if (Intrinsics.areEqual(it_, R.string.msg_first_name)) {
            focusDropdown(this_.binding.typeDropdown);
        } else if (Intrinsics.areEqual(it_, R.string.msg_last_name)) {
            focusDropdown(this_.binding.stateDropdown);
        } else {
            // Organization, individual and plain name messages all focus the address input.
            if (!(Intrinsics.areEqual(it_, R.string.msg_valid_organization_name)) && !(Intrinsics.areEqual(it_, R.string.msg_individual_name)) && !(Intrinsics.areEqual(it_, R.string.msg_valid_name))) {
                if (Intrinsics.areEqual(it_, R.string.msg_address_blank)) {
                    focusInput(this_.binding.nameInput);
                } else if (Intrinsics.areEqual(it_, R.string.msg_valid_website)) {
                    focusInput(this_.binding.taxIdInput);
                } else if (Intrinsics.areEqual(it_, R.string.msg_valid_phone)) {
                    focusInput(this_.binding.zipInput);
                } else {
                    // Either alternate phone message focuses the phone input.
                    if (!(Intrinsics.areEqual(it_, R.string.msg_valid_alternate_phone)) && !(Intrinsics.areEqual(it_, R.string.msg_alternate_phone_same))) {
                        if (!(Intrinsics.areEqual(it_, R.string.msg_valid_email)) && !(Intrinsics.areEqual(it_, R.string.msg_blank_email))) {
                            // Any message not listed is shown without moving focus.
                            return;
                        }
                        focusInput(this_.binding.emailInput);
                        return;
                    }
                    focusInput(this_.binding.phoneInput);
                }
            } else {
                focusInput(this_.binding.addressInput);
            }
        }
    }

    /**
     * Requests focus on an [AutoCompleteTextView] of the profile form.
     *
     * @param view The [AutoCompleteTextView] to request focus on.
     */
    private final void focusDropdown(AutoCompleteTextView view) {
        view.requestFocus();
    }

    /**
     * Requests focus on an [EditText] of the profile form.
     *
     * @param view The [EditText] to request focus on.
     */
    private final void focusInput(EditText view) {
        view.requestFocus();
    }
}

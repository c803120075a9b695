package app.staff.listeners;

import androidx.lifecycle.Observer;

import app.util2.AppUtils;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.staff.ui.StaffProfileCreateActivity;

/**
 * Turns a string resource id posted by validation into a snackbar, then moves focus to an input
 * chosen by that id.
 */
public final class StaffMessageObserver implements Observer {
    public final StaffProfileCreateActivity activity;

    /**
     * Constructor for the StaffMessageObserver class.
     * @param activity The instance of the StaffProfileCreateActivity.
     */
    public StaffMessageObserver(StaffProfileCreateActivity activity) {
        this.activity = activity;
    }

    /**
     * This method is called when a change is detected in the staff's message.
     * It displays a snackbar with the message and sets focus to the relevant field.
     * @param s The changed data.
     */
    @Override
    public final void onChanged(Object s) {
        StaffProfileCreateActivity activity = this.activity;
        Integer message = (Integer) s;
        // Checking if the message is not an invalid value
        if (message != null && message != -1) {
            // Loading is set to true before the snackbar appears.
            activity.getStaffViewModel().getLoading().setValue(true);
            // Displaying the message in a snackbar
            AppUtils.INSTANCE.showSnackbar(activity.binding.getRoot(), activity.getString(message));
            // Setting focus to the relevant field
            if (message == R.string.msg_valid_name)
                activity.binding.addressInput.requestFocus();
            else if (message == R.string.msg_phone_blank ||
                    message == R.string.msg_valid_phone)
                activity.binding.hourlyRateInput.requestFocus();
            else if (message == R.string.msg_blank_email ||
                    message == R.string.msg_valid_email)
                activity.binding.emailInput.requestFocus();
            else if (message == R.string.msg_address_blank)
                activity.binding.firstNameInput.requestFocus();
        }
    }
}

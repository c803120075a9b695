package app.staff.listeners;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.util2.AppUtils;

import field.service.schedule.management.software.database.entities.UserEntity;
import field.service.schedule.management.software.staff.ui.AdminStaffDetailsActivity;

/**
 * Observer that copies a changed user into the view model, then derives the profile image and the
 * phone field from the stored value.
 */
public final class UserChangeObserver implements Observer {
    public final AdminStaffDetailsActivity activity;

    /**
     * Constructor for the UserChangeObserver class.
     * @param activity The instance of the AdminStaffDetailsActivity.
     */
    public UserChangeObserver(AdminStaffDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * This method is called when a change is detected in the user's data.
     * It updates the user's profile picture and contact information.
     * @param t The changed data.
     */
    @Override
    public final void onChanged(Object t) {
        AdminStaffDetailsActivity activity = this.activity;
        UserEntity it = (UserEntity) t;
        // The reads below go back through getUserLiveData, so they see the value set here rather
        // than the raw argument.
        activity.getViewModel().getUserLiveData().setValue(it);
        // Updating the user's profile picture
        UserEntity user = (UserEntity) activity.getViewModel().getUserLiveData().getValue();
        // A missing user or URL becomes "", and so does a missing role, so the image loader never
        // receives null for either.
        String profileUrl = user == null || user.profileUrl == null ? "" : user.profileUrl;
        String role = activity.getViewModel().getErrorMessage().getValue();
        AppUtils.INSTANCE.loadProfileImageWithRole(profileUrl, activity.binding.ivProfileCompany,
                role == null ? "" : role);
        // Checking if the phone number is empty
        UserEntity current = (UserEntity) activity.getViewModel().getUserLiveData().getValue();
        // A null phone number and an empty one both publish "", so phoneLiveData holds a non-null
        // string in either case.
        if (TextUtils.isEmpty(current == null ? null : current.phoneNumber)) {
            activity.getViewModel().phoneLiveData.setValue("");
        } else {
            UserEntity latest = (UserEntity) activity.getViewModel().getUserLiveData().getValue();
            activity.getViewModel().phoneLiveData.setValue(latest != null ? latest.phoneNumber : null);
        }
    }

}

package app.settings.listeners;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.velrevo.model.BranchHead;
import com.velrevo.model.User;
import com.velrevo.model.UserProfileResponse;

import app.util2.AppUtils;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.UserProfileDetailsActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Rebuilds the phone label whenever the user changes, choosing the branch-head phone or the
 * profile phone by role.
 */
public final class UserPhoneLabelObserver implements Observer {
    public final UserProfileDetailsActivity activity;

    public UserPhoneLabelObserver(UserProfileDetailsActivity userProfileDetailsActivity) {
        this.activity = userProfileDetailsActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        UserProfileDetailsActivity userProfileDetailsActivity = this.activity;
        User user = (User) obj;
        UserProfileDetailsActivity.Companion companion = UserProfileDetailsActivity.Companion;
        Intrinsics.checkNotNullParameter(userProfileDetailsActivity, "this$0");
        // The view model is told first, so the live data read below reflects the update.
        userProfileDetailsActivity.getViewModel().populateProfile();
        User value = (User) userProfileDetailsActivity.getViewModel().getUserLiveData().getValue();
        String role;
        // The role is compared to "branch_head" ignoring case; a null user or role counts as not a
        // branch head.
        boolean isBranchHead = value != null && (role = value.role) != null && StringsKt.equals(role, "branch_head", true);
        // branch heads show the branch head phone, everyone else the profile phone
        String str;
        if (isBranchHead) {
            User current = (User) userProfileDetailsActivity.getViewModel().getUserLiveData().getValue();
            UserProfileResponse profile;
            BranchHead branchHead;
            if (current != null && (profile = current.userProfile) != null && (branchHead = profile.branchHead) != null) {
                str = branchHead.phone;
            } else {
                str = null;
            }
        } else {
            User current = (User) userProfileDetailsActivity.getViewModel().getUserLiveData().getValue();
            UserProfileResponse profile;
            if (current != null && (profile = current.userProfile) != null) {
                str = profile.phone;
            } else {
                str = null;
            }
        }
        MutableLiveData<String> q2 = userProfileDetailsActivity.getViewModel().getCityLiveData();
        // The phone is passed through g_2.Y with "-" before the empty check, and again below to
        // build the label.
        String trimmedPhone = str == null ? null : StringsKt.substringBefore(str, "-", str);
        String string;
        // A missing or blank phone shows the lbl_no_email text as the phone label.
        if (trimmedPhone == null || StringsKt.isBlank(trimmedPhone)) {
            string = userProfileDetailsActivity.getString(R.string.lbl_no_email);
        } else {
            User current = (User) userProfileDetailsActivity.getViewModel().getUserLiveData().getValue();
            UserProfileResponse profile;
            String phoneCountryCode;
            String countryCodeFromLabel;
            // Without a profile country code the phone shows without a prefix (as onCreate shows it).
            if (current != null && (profile = current.userProfile) != null && (phoneCountryCode = profile.phoneCountryCode) != null) {
                countryCodeFromLabel = AppUtils.INSTANCE.getCountryDialCode(phoneCountryCode);
            } else {
                countryCodeFromLabel = null;
            }
            String fomattedPhone = str != null ? StringsKt.substringBefore(str, "-", str) : null;
            // The label is the dialling code followed by the phone from g_2.Y, with no separator.
            string = (countryCodeFromLabel == null ? "" : countryCodeFromLabel) + fomattedPhone;
        }
        q2.setValue(string);
    }
}

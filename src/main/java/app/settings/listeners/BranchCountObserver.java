/*
 * Turns each new branch count into the screen title: the count, a space and the branches title
 * string are joined and pushed into the view model's title LiveData. For example, a count of 3
 * becomes "3 " followed by that string, and a later count replaces the whole title.
 */
package app.settings.listeners;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.settings.ui.UserProfileDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BranchCountObserver implements Observer {

    public final UserProfileDetailsActivity activity;

    public BranchCountObserver(UserProfileDetailsActivity userProfileDetailsActivity) {
        this.activity = userProfileDetailsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        UserProfileDetailsActivity userProfileDetailsActivity = this.activity;
        Integer num = (Integer) obj;
        UserProfileDetailsActivity.Companion companion = UserProfileDetailsActivity.Companion;
        Intrinsics.checkNotNullParameter(userProfileDetailsActivity, "this$0");
        ((MutableLiveData) userProfileDetailsActivity.getViewModel().titleLiveData.getValue()).setValue(num + " " + userProfileDetailsActivity.getString(R.string.title_branches));
    }
}

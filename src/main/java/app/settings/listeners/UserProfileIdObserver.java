/*
 * Copies an Integer emitted by a LiveData into the view model's ratingCount LiveData on the user
 * profile details screen.
 */
package app.settings.listeners;

import field.service.schedule.management.software.settings.ui.UserProfileDetailsActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class UserProfileIdObserver implements Observer {
	public final UserProfileDetailsActivity activity;

	public UserProfileIdObserver(UserProfileDetailsActivity userProfileDetailsActivity) {
		this.activity = userProfileDetailsActivity;
	}

	@Override
	public final void onChanged(Object obj) {
		UserProfileDetailsActivity userProfileDetailsActivity = this.activity;
		// A null value is stored as 0, so ratingCount never gets null from this observer: null
		// becomes 0, while 4 stays 4.
		Integer num = (Integer) obj;
		UserProfileDetailsActivity.Companion companion = UserProfileDetailsActivity.Companion;
		Intrinsics.checkNotNullParameter(userProfileDetailsActivity, "this$0");
		((MutableLiveData) userProfileDetailsActivity.getViewModel().ratingCount.getValue()).setValue(num == null ? 0 : num);
	}
}

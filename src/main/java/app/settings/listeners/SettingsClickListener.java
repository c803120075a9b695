/*
 * Opens a web address from the settings screen when clicked. The address is built by
 * Analytics.buildUrl from LazyStamps.defaultTag and the value of LazyStamps.lazyStampN0, then
 * handed to AppUtils.openUrl.
 */
package app.settings.listeners;

import android.view.View;

import app.util2.AppUtils;
import app.util2.LazyStamps;
import field.service.schedule.management.software.settings.ui.SettingsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener implements View.OnClickListener {
	public final SettingsActivity activity;

	public SettingsClickListener(SettingsActivity settingsActivity) {
		this.activity = settingsActivity;
	}

	@Override
	public final void onClick(View view) {
		final SettingsActivity settingsActivity = this.activity;
		Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
		// The address is rebuilt on each click, and the stored value is cast to String before use.
		AppUtils.INSTANCE.openUrl(settingsActivity, app.extensions.Analytics.buildUrl(LazyStamps.defaultTag, (String) LazyStamps.lazyStampN0.getValue()));
	}
}

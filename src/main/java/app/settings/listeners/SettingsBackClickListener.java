/*
 * Makes a click on the settings screen's back control act like the system back action, by calling
 * the activity's onBackPressed.
 */
package app.settings.listeners;

import android.view.View;

import app.base.BaseActivity;
import field.service.schedule.management.software.settings.ui.SettingsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsBackClickListener implements View.OnClickListener {
	public final SettingsActivity activity;

	public SettingsBackClickListener(SettingsActivity settingsActivity) {
		this.activity = settingsActivity;
	}

	@Override
	public final void onClick(View view) {
		BaseActivity settingsActivity = this.activity;
		// The Kotlin runtime check throws if the stored activity reference is null.
		Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
		settingsActivity.onBackPressed();
	}
}

/*
 * Click handler for a dialog button on the settings screen. It closes the AlertDialog, then checks
 * the app-wide connection LiveData. When online, it creates a full-screen, non-cancelable
 * ProgressDialog and stores it in the shared LoadingDialogManager.progressDialog field, where
 * result observers dismiss it. It then starts fetchUserStatus with a SettingsObserver tied to the
 * activity's lifecycle. Otherwise it shows an OK dialog with the app name and the default
 * no-internet message.
 */
package app.settings.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.network.connectivity.ConnectionModel;
import app.ui2.ProgressDialog;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;
import field.service.schedule.management.software.R;
import field.service.schedule.management.software.base.MyBaseApp;
import field.service.schedule.management.software.settings.ui.SettingsActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import kotlin.jvm.internal.Intrinsics;

public final class InternetCheckClickListener implements View.OnClickListener {
	public final AlertDialog alertDialog;
	public final SettingsActivity activity;
	public InternetCheckClickListener(AlertDialog alertDialog, SettingsActivity settingsActivity) {
		this.alertDialog = alertDialog;
		this.activity = settingsActivity;
	}

	@Override
	public final void onClick(View view) {
		AppCompatDialog appCompatDialog = this.alertDialog;
		SettingsActivity settingsActivity = this.activity;
		Intrinsics.checkNotNullParameter(appCompatDialog, "$alertDialog");
		Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
		// The alert is closed first, on both the online and offline paths.
		appCompatDialog.dismiss();
		ConnectionModel value = MyBaseApp.getInstance().getConnectionLiveData().getValue();
		// A null ConnectionModel, when no connection state has been posted yet, is treated the
		// same as offline.
		if (value != null && value.isConnected()) {
			Intrinsics.checkNotNullParameter(settingsActivity, "mContext");
			Intrinsics.checkNotNullParameter(settingsActivity, "context");
			ProgressDialog progressDialog = new ProgressDialog(settingsActivity);
			progressDialog.setCancelable(false);
			// Storing the dialog in the static field before it is shown is what lets the observers
			// of the request find and dismiss it.
			LoadingDialogManager.progressDialog = progressDialog;
			progressDialog.setCanceledOnTouchOutside(false);
			Dialog dialog = LoadingDialogManager.progressDialog;
			if (dialog != null) {
				dialog.setCancelable(false);
			}
			Dialog dialog2 = LoadingDialogManager.progressDialog;
			if (dialog2 != null && !dialog2.isShowing()) {
				Dialog dialog3 = LoadingDialogManager.progressDialog;
				if (dialog3 != null) {
					dialog3.show();
				}
			}
			Dialog dialog4 = LoadingDialogManager.progressDialog;
			if (dialog4 != null) {
				Window window = dialog4.getWindow();
				if (window != null) {
					// Setting the window to MATCH_PARENT in both directions after show makes the
					// progress overlay cover the whole screen.
					window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				}
			}
			// Observing with the activity as lifecycle owner limits delivery of the status result
			// to while the activity is alive.
			settingsActivity.getViewModel().fetchUserStatus().observe(settingsActivity, new SettingsObserver(settingsActivity));
			return;
		}
		// The last argument is the mask of parameters left at their defaults.
		AppUtils.INSTANCE.showOkDialog2(settingsActivity, settingsActivity.getString(R.string.app_name), settingsActivity.getString(R.string.default_internet_message), false);
	}
}

/*
 * Handles the confirm tap of a sync dialog in the settings fragment. It always closes the alert
 * first, then checks the app-wide connection LiveData. When connected, it creates a full-screen,
 * non-cancellable progress dialog, stores it in LoadingDialogManager's shared slot, and starts
 * fetchUserStatus, whose result JobStepSettingObserver handles and which closes that dialog.
 * Without a connection, it shows an OK dialog with the app name and the default internet message.
 */
package app.settings.listeners;

import app.ui2.ProgressDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.base.MyBaseApp;

import app.network.connectivity.ConnectionModel;
import app.util.CommonUtils;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import kotlin.jvm.internal.Intrinsics;

public final class SyncDialogClickListener implements View.OnClickListener {

    public final AlertDialog alertDialog;
    public final SettingsFragment fragment;

    public SyncDialogClickListener(AlertDialog alertDialog, SettingsFragment profileFragment) {
        this.alertDialog = alertDialog;
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog alertDialog = this.alertDialog;
        SettingsFragment profileFragment = this.fragment;
        SettingsFragment.Companion companion = SettingsFragment.Companion;
        Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        Intrinsics.checkNotNullParameter(profileFragment, "this$0");
        alertDialog.dismiss();
        // A null connection value is treated the same as disconnected and leads to the OK dialog.
        ConnectionModel value = MyBaseApp.getInstance().getConnectionLiveData().getValue();
        if (value != null && value.isConnected()) {
            Context requireContext = profileFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            Intrinsics.checkNotNullParameter(requireContext, "mContext");
            Intrinsics.checkNotNullParameter(requireContext, "context");
            // The dialog goes into the shared static slot so that the result observer that runs
            // next can find and dismiss it.
            LoadingDialogManager.progressDialog = new ProgressDialog(requireContext);
            // Disabling cancellation by outside touch and by back keeps the dialog up until the
            // response observer dismisses it.
            LoadingDialogManager.progressDialog.setCanceledOnTouchOutside(false);
            Dialog dialog4 = LoadingDialogManager.progressDialog;
            if (dialog4 != null) {
                dialog4.setCancelable(false);
            }
            Dialog dialog5 = LoadingDialogManager.progressDialog;
            if (dialog5 != null && !dialog5.isShowing()) {
                Dialog dialog6 = LoadingDialogManager.progressDialog;
                if (dialog6 != null) {
                    dialog6.show();
                }
            }
            Dialog dialog7 = LoadingDialogManager.progressDialog;
            if (dialog7 != null) {
                // Setting the window layout to MATCH_PARENT in both directions makes the progress
                // dialog cover the whole screen.
                Window window = dialog7.getWindow();
                if (window != null) {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }
            // Observing with the fragment's view lifecycle owner stops delivery once the
            // fragment's view is destroyed.
            profileFragment.getViewModel().fetchUserStatus().observe(profileFragment.getViewLifecycleOwner(), new JobStepSettingObserver(profileFragment));
        } else {
            AppUtils appUtils = AppUtils.INSTANCE;
            Context requireContext = profileFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            appUtils.showOkDialog2(requireContext, profileFragment.getString(R.string.app_name), profileFragment.getString(R.string.default_internet_message), false);
        }
    }
}

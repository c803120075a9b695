/*
 * Reacts to an integer value. Zero starts a category fetch, and null is treated as zero. If the
 * network is available, a loading dialog is shown first and kept in
 * LoadingDialogManager.progressDialog. CategoryResponseObserver, registered on the fetch's
 * LiveData, dismisses it when the result arrives. If the network is not available, an OK dialog
 * with the internet message is shown instead. Any nonzero value does nothing.
 */
package app.staff.listeners;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;

import app.ui2.ProgressDialog;
import app.util2.AppUtils;
import app.util2.LoadingDialogManager;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.staff.ui.SelectServiceActivity;

import androidx.lifecycle.Observer;

public final class SelectServiceObserver implements Observer {
    public final SelectServiceActivity activity;

    public SelectServiceObserver(SelectServiceActivity selectServiceActivity) {
        this.activity = selectServiceActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        SelectServiceActivity selectServiceActivity = this.activity;
        Integer num = (Integer) obj;
        if ((num == null ? 0 : num.intValue()) == 0) {
            AppUtils appUtils = AppUtils.INSTANCE;
            if (appUtils.isNetworkAvailable(selectServiceActivity, false)) {
                // Show a non-cancelable, full-screen loading dialog while the categories are fetched
                ProgressDialog progressDialog = new ProgressDialog(selectServiceActivity, "");
                progressDialog.setCancelable(false);
                // The dialog is published to the shared holder before it is shown, so the response
                // observer can later find and dismiss it.
                LoadingDialogManager.progressDialog = progressDialog;
                progressDialog.setCanceledOnTouchOutside(false);
                Dialog dialog = LoadingDialogManager.progressDialog;
                if (dialog != null) {
                    dialog.setCancelable(false);
                }
                Dialog pendingDialog = LoadingDialogManager.progressDialog;
                // Checking isShowing keeps show from being called on a dialog that is already
                // visible.
                if (pendingDialog != null && !pendingDialog.isShowing()) {
                    Dialog dialogToShow = LoadingDialogManager.progressDialog;
                    if (dialogToShow != null) {
                        dialogToShow.show();
                    }
                }
                Dialog shownDialog = LoadingDialogManager.progressDialog;
                if (shownDialog != null) {
                    Window window = shownDialog.getWindow();
                    if (window != null) {
                        // This only takes effect after show(), because the window is sized then.
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    }
                }
                // Each zero value adds a new CategoryResponseObserver tied to the activity's
                // lifecycle. The return skips the offline dialog.
                selectServiceActivity.getViewModel().fetchCategories("all").observe(selectServiceActivity, new CategoryResponseObserver(selectServiceActivity));
                return;
            }
            appUtils.showOkDialog2(selectServiceActivity, selectServiceActivity.getString(R.string.app_name), selectServiceActivity.getString(R.string.default_internet_message), false);
        }
    }
}

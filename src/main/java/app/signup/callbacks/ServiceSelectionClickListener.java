/*
 * Handles the click that ends the service-selection overlay. It clears the activity's
 * dialog-showing flag and, if a Spotlight is active, finishes it.
 */
package app.signup.callbacks;

import android.view.View;

import field.service.schedule.management.software.signup.ui.ServiceSelectionActivity;

import com.takusemba.spotlight.Spotlight;

public final class ServiceSelectionClickListener implements View.OnClickListener {
    public final ServiceSelectionActivity activity;

    public ServiceSelectionClickListener(ServiceSelectionActivity serviceSelectionActivity) {
        this.activity = serviceSelectionActivity;
    }

    @Override
    public final void onClick(View view) {
        ServiceSelectionActivity serviceSelectionActivity = this.activity;
        ServiceSelectionActivity.Companion companion = ServiceSelectionActivity.Companion;
        // The flag is cleared before the Spotlight is finished, so the activity already counts the
        // dialog as closed when the overlay goes away.
        serviceSelectionActivity.setDialogShowing(false);
        Spotlight loadingDialog = serviceSelectionActivity.getProgressDialog();
        // A null Spotlight means none is active, so only the flag changes.
        if (loadingDialog != null) {
            loadingDialog.finish();
        }
    }
}

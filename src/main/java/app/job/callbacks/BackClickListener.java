/*
 * Turns a click on any view it is attached to into the signature activity's back-press handling,
 * so the control ends the screen the same way the system back key does.
 */
package app.job.callbacks;

import android.view.View;

import field.service.schedule.management.software.job.ui.SignatureActivity;

public final class BackClickListener implements View.OnClickListener {
    public final SignatureActivity activity;

    public BackClickListener(SignatureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SignatureActivity activity = this.activity;
        activity.onBackPressed();
    }
}

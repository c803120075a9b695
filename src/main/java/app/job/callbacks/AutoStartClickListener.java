/*
 * Handles the confirm tap on an auto-start prompt: it closes the dialog, records in the activity's
 * preferences that auto-start was enabled, then opens the device's auto-start settings screen for
 * the activity.
 */
package app.job.callbacks;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.util2.AutoStartHelper;
import app.util2.PreferenceUtils;

import field.service.schedule.management.software.job.ui.GoForJobActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AutoStartClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public final GoForJobActivity activity;

    public AutoStartClickListener(AlertDialog dialog, GoForJobActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.dialog, "$adb");
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        this.dialog.dismiss();
        // The flag is saved before the settings screen is opened, so it stays recorded even when
        // opening that screen throws and the exception is only printed.
        PreferenceUtils.save(this.activity.getViewModel().getPreferences(), "is_auto_start_enable", Boolean.TRUE);
        try {
            new AutoStartHelper(null).openSettings(this.activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

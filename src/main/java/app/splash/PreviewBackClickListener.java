/*
 * Handles a click by sending the held PreviewImageActivity through its normal back handling, so
 * the on-screen button behaves like the system back key.
 */
package app.splash;

import android.view.View;

import field.service.schedule.management.software.activities.PreviewImageActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewBackClickListener implements View.OnClickListener {
    public final PreviewImageActivity activity;

    public PreviewBackClickListener(PreviewImageActivity previewImageActivity) {
        this.activity = previewImageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PreviewImageActivity this$0 = this.activity;
        PreviewImageActivity.Companion companion = PreviewImageActivity.Companion;
        // Fails fast with a NullPointerException if the listener was built with a null activity.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onBackPressed();
    }
}

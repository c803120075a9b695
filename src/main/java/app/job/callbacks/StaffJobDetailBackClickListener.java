/*
 * Keeps the staff job detail activity given at construction and calls its onBackPressed on each
 * click. Whatever that activity does on back therefore applies to this view too.
 */
package app.job.callbacks;

import android.view.View;

import field.service.schedule.management.software.job.ui.StaffJobDetailActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Back arrow click delegates to the activity's normal back handling.
 */
public final class StaffJobDetailBackClickListener implements View.OnClickListener {
    public final StaffJobDetailActivity activity;

    public StaffJobDetailBackClickListener(StaffJobDetailActivity staffJobDetailActivity) {
        this.activity = staffJobDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StaffJobDetailActivity this$0 = this.activity;
        // This throws if the constructor received a null activity.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onBackPressed();
    }
}

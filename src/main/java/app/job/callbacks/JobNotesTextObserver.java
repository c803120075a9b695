/*
 * Sets the notes view model's boolean LiveData according to whether the observed text has content.
 */
package app.job.callbacks;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import field.service.schedule.management.software.job.ui.JobNotesActivity;
import kotlin.jvm.internal.Intrinsics;

public final class JobNotesTextObserver implements Observer {
    public final JobNotesActivity activity;

    public JobNotesTextObserver(JobNotesActivity jobNotesActivity) {
        this.activity = jobNotesActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        JobNotesActivity jobNotesActivity = this.activity;
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(jobNotesActivity, "this$0");
        // TextUtils.isEmpty is true for null and for "", so those give false, while " " gives
        // true.
        jobNotesActivity.getViewModel().getBooleanData().setValue(Boolean.valueOf(!TextUtils.isEmpty(str)));
    }
}

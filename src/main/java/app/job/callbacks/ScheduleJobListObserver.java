/*
 * Forwards each emitted job list, unchanged, into the ScheduleJobActivity view model's jobs
 * LiveData, so anything bound to that LiveData sees it.
 */
package app.job.callbacks;

import androidx.lifecycle.Observer;

import field.service.schedule.management.software.job.ui.ScheduleJobActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ScheduleJobListObserver implements Observer {
    public final ScheduleJobActivity activity;

    public ScheduleJobListObserver(ScheduleJobActivity scheduleJobActivity) {
        this.activity = scheduleJobActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ScheduleJobActivity scheduleJobActivity = this.activity;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(scheduleJobActivity, "this$0");
        // A null list passes through as well.
        scheduleJobActivity.getViewModel().getJobs().setValue(list);
    }
}

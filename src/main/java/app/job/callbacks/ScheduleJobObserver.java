/*
 * Forwards each emitted schedule list, unchanged, into the view model's schedules LiveData for the
 * schedule-job activity. A null list is passed through as null.
 */
package app.job.callbacks;

import field.service.schedule.management.software.job.ui.ScheduleJobActivity;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ScheduleJobObserver implements Observer {
    public final ScheduleJobActivity activity;

    @Override
    public final void onChanged(Object obj) {
        ScheduleJobActivity this$0 = this.activity;
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getViewModel().getSchedules().setValue(list);
    }

    public ScheduleJobObserver(ScheduleJobActivity scheduleJobActivity) {
        this.activity = scheduleJobActivity;
    }
}

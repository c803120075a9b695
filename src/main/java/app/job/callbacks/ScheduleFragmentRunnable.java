/*
 * Swaps the flView container of ScheduleJobActivity to show the given timeline calendar fragment.
 * Wrapping it as a Runnable lets the caller decide when the swap runs, for example by posting it
 * to a view or handler. Both references are held from construction until it runs.
 */
package app.job.callbacks;

import androidx.fragment.app.FragmentManager;

import app.calendar.controller.TimelineCalendarFragment;

import field.service.schedule.management.software.R;
import field.service.schedule.management.software.job.ui.ScheduleJobActivity;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentTransaction;

public final class ScheduleFragmentRunnable implements Runnable {
    public final ScheduleJobActivity scheduleActivity;
    public final TimelineCalendarFragment timeLineFragment;

    public ScheduleFragmentRunnable(ScheduleJobActivity scheduleJobActivity, TimelineCalendarFragment timelineCalendarFragment) {
        this.scheduleActivity = scheduleJobActivity;
        this.timeLineFragment = timelineCalendarFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        final ScheduleJobActivity scheduleJobActivity = this.scheduleActivity;
        final TimelineCalendarFragment timeLineFragment = this.timeLineFragment;
        Intrinsics.checkNotNullParameter(scheduleJobActivity, "this$0");
        Intrinsics.checkNotNullParameter(timeLineFragment, "$timeLineFragment");
        FragmentManager supportFragmentManager = scheduleJobActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
        // replace removes whatever fragment is in flView at that moment, so running this twice
        // still leaves a single timeline.
        transaction.replace(R.id.flView, timeLineFragment);
        // commit is scheduled, not immediate, and it throws IllegalStateException if the activity
        // has already saved its state when this runs.
        transaction.commit();
    }
}
